package app.config;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

import common.StringTable;
import model.ItemInfo;
import parse.ParseException;

public final class ItemListParser extends XmlTask<List<ItemInfo>> {
    public ItemListParser(String source) {
        super(source);
    }

    @Override
    public List<ItemInfo> call() throws Exception {
        if (mode == 2) {
            ArrayList<ItemInfo> itemList = new ArrayList<>();
            Element root = this.element;
            Element urlsElement = findElement(root, StringTable.get(55));
            if (urlsElement == null) {
                throw new ParseException(StringTable.get(56));
            }
            ArrayList<Element> urlParts = findAllElements(urlsElement, StringTable.get(57));
            for (Element urlPart : urlParts) {
                ItemInfo item = new UrlParser(urlPart).call();
                item.response = new ResponseParser(urlPart).call();
                Element actElement = findElement(urlPart, StringTable.get(62));
                if (actElement == null) {
                    throw new ParseException(StringTable.get(63));
                } else {
                    switch (Integer.parseInt(actElement.getText())) {
                        case 100:
                            item.type = 1;
                            break;
                        case 101:
                            item.type = 2;
                            break;
                        case 102:
                            item.type = 3;
                            break;
                        case 103:
                            item.type = 4;
                            break;
                        case 104:
                            item.type = 5;
                            break;
                        default:
                            throw new ParseException(StringTable.get(127) + Integer.parseInt(actElement.getText()));
                    }
                }
                item.params = new ParamListParser(urlPart).call();
                itemList.add(item);
            }
            return itemList;
        } else {
            ArrayList<ItemInfo> itemList = new ArrayList<>();
            byte[] byteArray = source.getBytes(StandardCharsets.UTF_8);
            ByteArrayInputStream is = new ByteArrayInputStream(byteArray);
            SAXReader reader = new SAXReader();
            // never resolve external entities or DTDs
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document dom = reader.read(new InputSource(is));
            Element root = dom.getRootElement();
            Element urlsElement = findElement(root, StringTable.get(55));
            if (urlsElement != null) {
                ArrayList<Element> urlParts = findAllElements(urlsElement, StringTable.get(57));
                for (Element urlPart : urlParts) {
                    ItemInfo item = new UrlParser(urlPart).call();
                    item.response = new ResponseParser(urlPart).call();
                    Element actElement = findElement(urlPart, StringTable.get(62));
                    if (actElement == null) {
                        throw new ParseException(StringTable.get(63));
                    } else {
                        switch (Integer.parseInt(actElement.getText())) {
                            case 100:
                                item.type = 1;
                                break;
                            case 101:
                                item.type = 2;
                                break;
                            case 102:
                                item.type = 3;
                                break;
                            case 103:
                                item.type = 4;
                                break;
                            case 104:
                                item.type = 5;
                                break;
                            default:
                                throw new ParseException(StringTable.get(127) + Integer.parseInt(actElement.getText()));
                        }
                    }
                    item.params = new ParamListParser(urlPart).call();
                    itemList.add(item);
                }
            }
            return itemList;
        }
    }
}

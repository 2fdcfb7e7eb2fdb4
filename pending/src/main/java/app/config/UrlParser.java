package app.config;

import com.king.net.Pojo.HttpProtocolType;
import com.king.net.RequestMethod;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.dom4j.Element;

import codec.ByteCodec;
import common.StringTable;
import encoding.EncodeType;
import model.ItemInfo;
import parse.ParseException;

public final class UrlParser extends XmlTask<ItemInfo> {
    public UrlParser(Element element) {
        super(element);
    }

    @Override
    public ItemInfo call() throws Exception {
        if (mode == 2) {
            Element root = this.element;
            ItemInfo item = new ItemInfo();
            Element urlElement = findElement(root, "url");
            if (urlElement == null) {
                throw new ParseException("url part is null !");
            } else {
                item.compressed = Boolean.parseBoolean(urlElement.attributeValue("compression"));
                item.redirect = Boolean.parseBoolean(urlElement.attributeValue("redirect"));
                item.url = urlElement.attributeValue(StringTable.get(47));
                item.method = RequestMethod.valueOf(urlElement.attributeValue(StringTable.get(45)));
                item.name = urlElement.attributeValue(StringTable.get(46));
                item.data = new ContentDecoder(urlElement).call();
                item.protocol = HttpProtocolType.valueOf(urlElement.attributeValue(StringTable.get(48)));
            }
            if (item.method == RequestMethod.POST) {
                Element bodyElement = findElement(root, "body");
                if (bodyElement == null) {
                    throw new ParseException("body part is null !");
                } else {
                    int ordinal = EncodeType.valueOf(bodyElement.attributeValue("encode")).ordinal();
                    if (ordinal == 0) {
                        item.body = ByteCodec.decode(bodyElement.getText());
                    } else if (ordinal == 1) {
                        // URL-encoded body
                        String decoded = URLDecoder.decode(bodyElement.getText());
                        item.body = decoded.getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            Element headersElement = findElement(root, "headers");
            if (headersElement != null) {
                ArrayList<Element> headerElements = findAllElements(headersElement, "header");
                for (Element header : headerElements) {
                    String key = header.attributeValue("name");
                    String value = header.getText();
                    item.headers.put(key, value);
                }
            }
            return item;
        }
        return null;
    }
}

package app.config;

import com.king.net.Pojo.HttpProtocolType;
import com.king.net.RequestMethod;

import org.dom4j.Element;

import common.EncryptType;
import common.StringTable;
import model.ResponseInfo;

public final class ResponseParser extends XmlTask<ResponseInfo> {
    public ResponseParser(Element element) {
        super(element);
    }

    @Override
    public ResponseInfo call() {
        if (mode == 2) {
            ResponseInfo info = null;
            Element element = findElement(this.element, StringTable.get(44));
            if (element != null) {
                info = new ResponseInfo();
                info.method = RequestMethod.valueOf(element.attributeValue(StringTable.get(45)));
                info.name = element.attributeValue(StringTable.get(46));
                info.url = element.attributeValue(StringTable.get(47));
                info.protocol = HttpProtocolType.valueOf(element.attributeValue(StringTable.get(48)));
                info.code = Integer.parseInt(element.getText());
                info.signature = element.attributeValue(StringTable.get(49));
                info.encryptType = EncryptType.fromString(element.attributeValue(StringTable.get(50)));
                info.token = element.attributeValue(StringTable.get(51));
                info.cacheable = Boolean.parseBoolean(element.attributeValue(StringTable.get(52), StringTable.get(53)));
                info.retryable = Boolean.parseBoolean(element.attributeValue(StringTable.get(54), StringTable.get(53)));
            }
            return info;
        }
        return null;
    }
}

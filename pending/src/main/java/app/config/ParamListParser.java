package app.config;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.dom4j.Element;

import app.error.UserCanceledException;
import codec.ByteCodec;
import common.EncryptType;
import common.StringTable;
import crypto.CryptoConstants;
import param.ParamItem;

public final class ParamListParser extends XmlTask<List<ParamItem>> {
    public ParamListParser(Element element) {
        super(element);
    }

    @Override
    public List<ParamItem> call() throws Exception {
        if (mode == 2) {
            LinkedList<ParamItem> paramList = null;
            Element paramsElement = findElement(this.element, StringTable.get(64));
            if (paramsElement != null) {
                ArrayList<Element> paramElements = findAllElements(paramsElement, StringTable.get(65));
                if (paramElements.size() > 0) {
                    paramList = new LinkedList<>();
                    int i = 0;
                    while (i < paramElements.size()) {
                        ParamItem p = new ParamItem();
                        Element item = paramElements.get(i);
                        EncryptType encryptType = EncryptType.fromString(item.attributeValue(StringTable.get(59)));
                        String key = item.attributeValue(StringTable.get(60));
                        byte[] _content = ByteCodec.decode(item.getText());
                        int ordinal = encryptType.ordinal();
                        // ordinal 0 leaves the content as it is
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                String keyText = new String(ByteCodec.decode(key), StandardCharsets.UTF_8);
                                try {
                                    StringBuffer keyBuffer = new StringBuffer(32);
                                    keyBuffer.append(keyText);
                                    // pad the key with '0' up to 32 characters
                                    while (keyBuffer.length() < 32) {
                                        keyBuffer.append("0");
                                    }
                                    if (keyBuffer.length() > 32) {
                                        keyBuffer.setLength(32);
                                    }
                                    byte[] raw;
                                    try {
                                        raw = keyBuffer.toString().getBytes("UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        raw = null;
                                    }
                                    SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
                                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                                    cipher.init(Cipher.DECRYPT_MODE, keySpec);
                                    byte[] bytes = cipher.doFinal(_content);
                                    _content = bytes;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new Exception(e.getMessage());
                                }
                            } else if (ordinal == 2) {
                                byte[] _key = ByteCodec.decode(key);
                                PublicKey publicKey;
                                try {
                                    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(_key);
                                    KeyFactory keyFactory = KeyFactory.getInstance(CryptoConstants.ALGORITHM);
                                    publicKey = keyFactory.generatePublic(x509KeySpec);
                                } catch (Exception e) {
                                    throw new Exception(e.getMessage());
                                }
                                try {
                                    Cipher cipher = Cipher.getInstance(CryptoConstants.ALGORITHM);
                                    cipher.init(Cipher.DECRYPT_MODE, publicKey);
                                    int blockSize = cipher.getBlockSize();
                                    if (blockSize <= 0) {
                                        blockSize = (((RSAKey) publicKey).getModulus().bitLength() + 7) / 8;
                                    }
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream(64);
                                    //dividing data blocks by block size and decrypt
                                    int j = 0;
                                    while (_content.length - j * blockSize > 0) {
                                        bos.write(cipher.doFinal(_content, j * blockSize, Math.min(blockSize, _content.length - j * blockSize)));
                                        j++;
                                    }
                                    _content = bos.toByteArray();
                                } catch (Exception e) {
                                    throw new Exception(e.getMessage());
                                }
                            } else {
                                throw new UserCanceledException(StringTable.get(60) + encryptType);
                            }
                        }
                        String content = new String(_content, StandardCharsets.UTF_8);
                        p.content = content;
                        paramList.add(p);
                        i++;
                    }
                }
            }
            return paramList;
        }
        return null;
    }
}

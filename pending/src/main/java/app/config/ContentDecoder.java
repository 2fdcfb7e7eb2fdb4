package app.config;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.dom4j.Element;

import app.error.UserCanceledException;
import codec.ByteCodec;
import common.EncryptType;
import common.StringTable;
import content.DecodedContent;
import crypto.CryptoConstants;

public final class ContentDecoder extends XmlTask<DecodedContent> {
    public ContentDecoder(Element element) {
        super(element);
    }

    @Override
    public DecodedContent call() throws Exception {
        if (mode == 2) {
            DecodedContent decodedContent = null;
            Element element = findElement(this.element, StringTable.get(58));
            if (element != null) {
                decodedContent = new DecodedContent();
                EncryptType encryptType = EncryptType.fromString(element.attributeValue(StringTable.get(59)));
                String key = element.attributeValue(StringTable.get(60));
                byte[] _content = ByteCodec.decode(element.getText());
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
                        throw new UserCanceledException(StringTable.get(61) + encryptType);
                    }
                }
                decodedContent.text = new String(_content, StandardCharsets.UTF_8);
            }
            return decodedContent;
        }
        return null;
    }
}

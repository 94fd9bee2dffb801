/*
 * Wraps RSA with PKCS#1 v1.5 padding. encryptByPublic encrypts UTF-8 text under a public key built
 * from a Base64 X.509 setting and returns Base64 text, and decrypt reverses that with the private
 * key parsed from PRIK. Both process the data in chunks because one RSA operation handles at most
 * one key-sized block. Each call creates its own Cipher, so no cipher state is shared between
 * calls.
 */
package com.yang.library.netutils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import com.dalmeto.lib.framework.R;
import com.dalmeto.lib.framework.http.HttpConstants;

/**
 * 加解密
 */
public class RSAUtils {

    public static final String PUBK = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPEaBoSSdHgK32dsM4H407pOmqSliYz6qh1m5i2ZHY1rF+0ze2VAXf4d+XU4kk2L5L1itHIdxMzMoxHI+F4ZGaeETQLluDJlRpcJL+ZTjEAI6CBNtmGFCTd1QB3AHco1txch04PzMpcjLIa6WzHrI65/bF0kCmo2mQNHLQ+W5hvwIDAQAB";
    public static final String PRIK = "YOUR_RSA_PRIVATE_KEY";

    // 加密最大明文长度
    public static final int MAX_ENCRYPT_BLOCK = 117;

    //公钥加密-----------------------------------
    public static String encryptByPublic(String content) {
        try {
            PublicKey publicKey = getPublicKeyFromX509();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // A null content throws here and surfaces as the RuntimeException below; an empty
            // string skips the loop and returns the Base64 of zero bytes.
            byte[] data = content.getBytes(StandardCharsets.UTF_8);
            int inputLen = data.length;
            int offLen = 0;
            int i = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes;
            while (inputLen - offLen > 0) {
                // 117 is the PKCS#1 v1.5 plaintext limit for a 1024-bit key (128 bytes minus 11 of
                // padding); e.g. 300 input bytes are encrypted as chunks of 117, 117 and 66, each
                // producing one ciphertext block appended to out.
                if (inputLen - offLen > MAX_ENCRYPT_BLOCK) {
                    bytes = cipher.doFinal(data, offLen, MAX_ENCRYPT_BLOCK);
                } else {
                    bytes = cipher.doFinal(data, offLen, inputLen - offLen);
                }
                out.write(bytes, 0, bytes.length);
                // i counts finished chunks, so the next offset is i times the chunk size: 117,
                // then 234.
                offLen = (++i) * MAX_ENCRYPT_BLOCK;
            }
            return Base64Util.encode(out.toByteArray());
        } catch (Exception e)
        {
            throw new RuntimeException("加密失败",e);
        }
    }

    //私钥解密-------------------------------------------------------------
    public static String decrypt(String content) {
        String u_content = "";
        try {
            // The private key is parsed from PRIK again on every call.
            PrivateKey privateKey = getPrivateKey(PRIK);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            InputStream ins = new ByteArrayInputStream(Base64Util.decode(content));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            //rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
            byte[] buf = new byte[128];
            int bufl;
            // Reading 128 bytes at a time requires every ciphertext block to be exactly 128 bytes;
            // a shorter final read is copied into an exact-length array so doFinal never sees
            // leftover bytes from the previous block.
            while ((bufl = ins.read(buf)) != -1) {
                byte[] block;
                if (bufl != buf.length) {
                    block = new byte[bufl];
                    System.arraycopy(buf, 0, block, 0, bufl);
                } else {
                    block = buf;
                }
                writer.write(cipher.doFinal(block));
            }
            // The chunks are joined before decoding, so a multi-byte UTF-8 character split across
            // two blocks still decodes correctly.
            u_content = new String(writer.toString("utf-8"));
        } catch (Exception e) {
            // Any failure, such as bad Base64, a mismatched key or a malformed block, yields null
            // here instead of an exception, unlike encryptByPublic.
            return null;
        }
        return u_content;
    }

    /**
     * Expects Base64 text of PKCS#8-encoded key bytes; decoding or key-spec errors propagate to
     * the caller.
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] privateKeyBytes = Base64Util.decode(key);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    private static PublicKey getPublicKeyFromX509() throws Exception {
        // The key text is obtained from HttpConstants.setting with the name server_public_key and
        // the matching string resource, then decoded from Base64 as an X.509 public key.
        byte[] bytes = Base64Util.decode(HttpConstants.setting("server_public_key", R.string.server_public_key));
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePublic(keySpec);
    }
}

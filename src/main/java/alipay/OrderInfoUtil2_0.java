package alipay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and signs the parameter string of an Alipay account-authorisation request (client-side
 * signing, as the payment screen's authV2 does).
 */
public final class OrderInfoUtil2_0 {

    private OrderInfoUtil2_0() {
    }

    /**
     * The parameters of an "alipay.open.auth.sdk.code.get" authorisation.
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("app_id", appId);
        map.put("pid", pid);
        map.put("apiname", "com.alipay.account.auth");
        map.put("methodname", "alipay.open.auth.sdk.code.get");
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        map.put("auth_type", "AUTHACCOUNT");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    /**
     * key=urlencoded(value) pairs joined by "&amp;", in the map's order.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the urlencoded signature (SHA256withRSA for rsa2, else SHA1withRSA) of the
     * key-sorted, unencoded key=value pairs; an empty signature if the key can't be used.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(map.get(key));
        }
        return "sign=" + encode(sign(content.toString(), privateKey, rsa2));
    }

    private static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // An unusable key gives an empty signature, which Alipay then refuses.
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

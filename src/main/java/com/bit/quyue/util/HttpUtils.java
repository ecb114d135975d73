package com.bit.quyue.util;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * POST 表单参数(UTF-8),返回服务器原样的内容,失败时返回 ""
     */
    public static String httpPost(String url, ContentValues params) {
        HttpURLConnection conn = null;
        try {
            Map<String, Object> form = new HashMap<>();
            for (Map.Entry<String, Object> entry : params.valueSet())
                form.put(entry.getKey(), entry.getValue());
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(Util.urlencode(form).getBytes("UTF-8"));
            os.close();
            if (conn.getResponseCode() != 200)
                return "";
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1)
                body.write(buffer, 0, n);
            is.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}

/*
 * Performs one blocking HTTP request with URL-encoded form fields and parses the whole reply body
 * as a JSON object. Because it blocks, BOSTActivity calls it from a background task.
 */
package com.bramerel.shape.editor.bost;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends form fields to the server and reads its JSON reply.
 */
public class JSONParser {

    /**
     * The fields go in the body for POST and in the query for GET. Returns null when the request
     * or the parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<BasicNameValuePair> params) {
        try {
            // Builds name=value pairs joined by &, such as Kind=Background&ID= for an empty ID; a
            // null value is sent as empty.
            StringBuilder form = new StringBuilder();
            for (BasicNameValuePair param : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            // Any method other than exactly "POST" is sent as GET, with the fields in the query
            // string.
            boolean post = "POST".equals(method);
            HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
            // Connecting and each read give up after 10 seconds; the timeout lands in the catch,
            // which returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // getInputStream throws for an error status such as 404, so those requests also return
            // null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // A reply that is not a JSON object, such as a top-level array, fails to parse and
            // gives null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

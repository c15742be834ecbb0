/*
 * Prepares a JSON POST over the connection held by the HttpWriter superclass and reads back the
 * reply text, including error replies. writeBody passes text to the superclass's write, finish
 * sets the method, headers, timeouts and optional Basic credentials, and readResponse collects the
 * body.
 */
package com.quatadex.android.core;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

class HttpPostRequest extends HttpWriter {
    /**
     * Credentials are attached in finish only when both username and password are non-null.
     */
    private String username;
    private String password;

    HttpPostRequest(URLConnection connection, String username, String password) {
        super(connection);
        this.username = username;
        this.password = password;
    }

    public void writeBody(String body) throws IOException {
        write(body);
    }

    @Override
    public void finish() {
        // HttpURLConnection rejects these settings once it is connected, so they take effect only
        // if finish runs before the connection opens; a ProtocolException is printed and setup
        // continues.
        HttpURLConnection urlConnection = ((HttpURLConnection) connection);
        try {
            urlConnection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept", "application/json");
        urlConnection.setReadTimeout(30000);
        urlConnection.setConnectTimeout(30000);
        if (username != null && password != null) {
            String auth = username + ":" + password;
            // "user:pw" becomes "Basic dXNlcjpwdw=="; NO_WRAP keeps the value on one header line.
            urlConnection.setRequestProperty("Authorization", "Basic "
                    + new String(Base64.encode(auth.getBytes(), Base64.NO_WRAP)));
        }
    }

    @Override
    public String readResponse() throws IOException {
        InputStream str;
        try {
            str = connection.getInputStream();
        } catch (IOException e) {
            // getInputStream throws for HTTP error statuses, so the body is read from the error
            // stream instead; if that stream is null, the result is "".
            str = ((HttpURLConnection) connection).getErrorStream();
        }
        if (str == null) return "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(str, "UTF-8"));
        StringWriter sr = new StringWriter();
        copyStream(reader, sr);
        return sr.toString();
    }

    @Override
    public boolean isSuccessful() {
        // True for any HttpURLConnection, whatever the response status.
        return connection instanceof HttpURLConnection;
    }
}

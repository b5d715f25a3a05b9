package com.yanzhenjie.kalle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Kalle library's FormBody: a multipart/form-data body of text fields followed by file parts
 * (each file's content type guessed from its name, else application/octet-stream).
 */
public class FormBody extends RequestBody {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String mBoundary = "KalleBoundary" + UUID.randomUUID().toString().replace("-", "");
    private final List<Map.Entry<String, String>> mParams;
    private final List<Map.Entry<String, File>> mFiles;

    private FormBody(Builder builder) {
        mParams = new ArrayList<>(builder.mParams);
        mFiles = new ArrayList<>(builder.mFiles);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String contentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    void writeTo(OutputStream out) throws IOException {
        for (Map.Entry<String, String> param : mParams) {
            write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + param.getValue() + "\r\n");
        }
        byte[] buffer = new byte[8192];
        for (Map.Entry<String, File> part : mFiles) {
            File file = part.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
            try (InputStream in = new FileInputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
            }
            write(out, "\r\n");
        }
        write(out, "--" + mBoundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(UTF_8));
    }

    public static class Builder {

        private final List<Map.Entry<String, String>> mParams = new ArrayList<>();
        private final List<Map.Entry<String, File>> mFiles = new ArrayList<>();

        public Builder param(String key, String value) {
            mParams.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
            return this;
        }

        public Builder file(String key, File file) {
            mFiles.add(new AbstractMap.SimpleImmutableEntry<>(key, file));
            return this;
        }

        public Builder files(String key, List<File> files) {
            for (File file : files) file(key, file);
            return this;
        }

        public FormBody build() {
            return new FormBody(this);
        }
    }
}

/*
 * Builds a POST request from the collected params and any added files. Without files it sends a
 * URL-encoded form. With at least one file it sends a multipart form that carries every param as a
 * text part, followed by each file in the order it was added.
 */
package com.taldania.taldania.okhttp.builder;

import com.taldania.taldania.okhttp.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST 请求：普通表单；添加了文件时为 multipart 表单
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    /**
     * 同一个字段名下的多个文件
     */
    public PostFormBuilder files(String key, List<File> fileList) {
        // Each file is sent under its own file name, and the same key is repeated for every file
        // in the list.
        for (File file : fileList) {
            files.add(new FileInput(key, file.getName(), file));
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FileInput input : files) {
                // The MIME type is guessed from the file name's extension, e.g. photo.jpg gives
                // image/jpeg; a name with no known type falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(input.filename);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                // The file is read when OkHttp writes the request, so it must still exist until
                // the call has sent its body.
                multipart.addFormDataPart(input.key, input.filename, RequestBody.create(mediaType, input.file));
            }
            body = multipart.build();
        }
        return new RequestCall(requestBuilder().url(resolvedUrl()).post(body).build());
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}

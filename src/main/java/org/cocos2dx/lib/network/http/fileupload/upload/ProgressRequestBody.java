/*
 * Wraps another request body so its bytes pass through a ProgressSink on the way out, reporting
 * progress to the listener. Content type and length come straight from the wrapped body.
 */
package org.cocos2dx.lib.network.http.fileupload.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import org.cocos2dx.lib.network.http.fileupload.callback.ByteProgressListener;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    final ByteProgressListener listener;

    public ProgressRequestBody(RequestBody body, ByteProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The sink is wrapped anew on every write, so a retried request writes to its own sink.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through ProgressSink to the real sink before
        // writeTo returns; without it they could stay in this local buffer and go uncounted.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }


}

/*
 * Forwards each write to the real sink, then adds its byte count and reports the running total to
 * the owning body's listener.
 */
package org.cocos2dx.lib.network.http.fileupload.upload;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {
    final ProgressRequestBody owner;
    long writtenBytes = 0;
    long totalBytes = 0;

    ProgressSink(ProgressRequestBody owner,  Sink delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);

        // The total is read once, on the first write, from the body's length; a length of 0 is
        // read again on every write.
        if (0 == totalBytes) {
            totalBytes = owner.contentLength();
        }
        writtenBytes += byteCount;
        owner.listener.onProgress(writtenBytes, totalBytes);
    }
}

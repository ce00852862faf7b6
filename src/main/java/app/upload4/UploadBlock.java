/*
 * Models one block of an upload as an ordered list of chunks and converts it to and from JSON.
 * toJson and fromJson are paired, so key names, the empty-context handling and the optional chunk
 * list must match on both sides.
 */
package app.upload4;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadBlock {
    public final long offset;
    public final long size;
    public final int index;
    public final ArrayList chunks;
    /**
     * Null until set; fromJson leaves it null when the stored value is empty.
     */
    public String context;

    /**
     * Cuts the block into chunkSize pieces whose offsets are relative to the block start, not the
     * file; e.g. size 10 with chunkSize 4 gives chunks at 0, 4 and 8 sized 4, 4 and 2.
     */
    public UploadBlock(long offset, long size, long chunkSize, int index) {
        this.offset = offset;
        this.size = size;
        this.index = index;
        ArrayList chunks = new ArrayList();
        long offsetInBlock = 0;
        int chunkIndex = 0;
        while (true) {
            if (offsetInBlock >= this.size) {
                break;
            } else {
                long chunkSizeActual = Math.min(this.size - offsetInBlock, chunkSize);
                chunks.add(new UploadChunk(chunkIndex, this.index, offsetInBlock, chunkSizeActual));
                offsetInBlock += chunkSizeActual;
                chunkIndex++;
            }
        }
        this.chunks = chunks;
    }

    public UploadBlock(long offset, long size, int index, ArrayList chunks) {
        this.offset = offset;
        this.size = size;
        this.index = index;
        this.chunks = chunks;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("offset", this.offset);
            json.put("size", this.size);
            json.put("index", this.index);
            String str = this.context;
            // A missing context is written as an empty string, which fromJson turns back into
            // null.
            if (str == null) {
                str = "";
            }
            json.put("context", str);
            ArrayList chunks = this.chunks;
            // The uploadDataList key is written only when chunks exist; fromJson then hits an
            // exception at that key and keeps an empty list.
            if (!(chunks == null || chunks.size() <= 0)) {
                JSONArray jsonChunks = new JSONArray();
                Iterator it = chunks.iterator();
                while (it.hasNext()) {
                    jsonChunks.put(UploadChunk.toJson((UploadChunk) it.next()));
                }
                json.put("uploadDataList", jsonChunks);
            }
            return json;
        } catch (JSONException e) {
            return json;
        }
    }

    public static UploadBlock fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        long offset = 0;
        long size = 0;
        int index = 0;
        String context = null;
        ArrayList chunks = new ArrayList();
        // A missing or mistyped key stops the rest of parsing but keeps values already read, so a
        // block lacking uploadDataList still gets its offset, size, index and context.
        try {
            offset = json.getLong("offset");
            size = json.getLong("size");
            index = json.getInt("index");
            context = json.getString("context");
            JSONArray jsonChunks = json.getJSONArray("uploadDataList");
            for (int i = 0; i < jsonChunks.length(); i++) {
                UploadChunk chunk = UploadChunk.fromJson(jsonChunks.getJSONObject(i));
                if (chunk != null) {
                    chunks.add(chunk);
                }
            }
        } catch (JSONException e) {
        }
        UploadBlock block = new UploadBlock(offset, size, index, chunks);
        if (context != null && context.length() > 0) {
            block.context = context;
        }
        return block;
    }
}

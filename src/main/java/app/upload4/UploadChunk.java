/*
 * Holds one chunk's position inside its block and its upload status, and converts it to and from
 * JSON. Only position, completion and progress are serialized; the data bytes and the sending flag
 * are left out, so a restored chunk has no data and is not marked as sending.
 */
package app.upload4;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadChunk {
    public final int index;
    public final int blockIndex;
    public final long offset;
    public final long size;
    public byte[] data;
    public boolean isSending;
    public boolean isCompleted;
    /**
     * Weighted by chunk size in UploadPlan.computeProgress; a value of 1 gives the chunk its full
     * share of its block.
     */
    public double progress;

    public UploadChunk(int index, int blockIndex, long offset, long size) {
        this.index = index;
        this.blockIndex = blockIndex;
        this.offset = offset;
        this.size = size;
        this.isCompleted = false;
        this.isSending = false;
        this.progress = 0.0d;
    }

    public static JSONObject toJson(UploadChunk chunk) {
        JSONObject json = new JSONObject();
        try {
            json.put("offset", chunk.offset);
            json.put("size", chunk.size);
            json.put("index", chunk.index);
            json.put("blockIndex", chunk.blockIndex);
            json.put("isCompleted", chunk.isCompleted);
            json.put("progress", chunk.progress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static UploadChunk fromJson(JSONObject json) {
        long offset = 0;
        long size = 0;
        int index = 0;
        int blockIndex = 0;
        boolean isCompleted = false;
        double progress = 0.0d;
        // Null input yields null, which UploadBlock.fromJson skips.
        if (json == null) {
            return null;
        }
        // Keys are read in order and the first failure stops reading; e.g. without blockIndex the
        // chunk keeps its index but gets blockIndex 0, isCompleted false and progress 0.
        try {
            offset = json.getLong("offset");
            size = json.getLong("size");
            index = json.getInt("index");
            blockIndex = json.getInt("blockIndex");
            isCompleted = json.getBoolean("isCompleted");
            progress = json.getDouble("progress");
        } catch (JSONException e) {
        }
        UploadChunk chunk = new UploadChunk(index, blockIndex, offset, size);
        chunk.isCompleted = isCompleted;
        chunk.progress = progress;
        return chunk;
    }
}

/*
 * Splits an upload of totalSize bytes into blocks, each cut into chunks, and tracks status over
 * that tree. Blocks come from a fresh split or a restored list; resetProgress clears status flags
 * and computeProgress folds chunk progress into one size-weighted value.
 */
package app.upload4;

import java.util.ArrayList;

public final class UploadPlan {
    public final long totalSize;
    public final long blockSize;
    public final ArrayList blocks;

    public UploadPlan(long totalSize, long blockSize, ArrayList blocks) {
        this.totalSize = totalSize;
        this.blockSize = blockSize;
        this.blocks = blocks;
    }

    /**
     * E.g. a totalSize of 10 MiB yields blocks at offsets 0, 4 MiB and 8 MiB sized 4, 4 and 2 MiB;
     * a totalSize of 0 yields no blocks.
     */
    public UploadPlan(long totalSize, long chunkSize, long blockSize) {
        this.totalSize = totalSize;
        this.blockSize = blockSize;
        ArrayList list = new ArrayList();
        int index = 0;
        long offset = 0;
        while (true) {
            if (offset >= this.totalSize) {
                break;
            } else {
                // The file is split into blocks of at most 4 MiB
                long size = Math.min(this.totalSize - offset, 4194304L);
                list.add(new UploadBlock(offset, size, chunkSize, index));
                offset += size;
                index++;
            }
        }
        this.blocks = list;
    }

    /**
     * Clears the completed and sending flags only; each chunk's progress value is left as it was.
     */
    public final void resetProgress() {
        ArrayList<UploadBlock> blocks = this.blocks;
        if (blocks != null && blocks.size() != 0) {
            for (UploadBlock block : blocks) {
                ArrayList<UploadChunk> chunks = block.chunks;
                if (chunks == null || chunks.size() == 0) {
                    continue;
                }
                for (UploadChunk chunk : chunks) {
                    chunk.isCompleted = false;
                    chunk.isSending = false;
                }
            }
        }
    }

    /**
     * Weights each chunk by its share of its block and each block by its share of the file: with
     * blocks of 4 and 2 MiB, the first fully done and the second half done, the result is 4/6*1 +
     * 2/6*0.5 = 0.83. An empty plan returns 0.
     */
    public final double computeProgress() {
        ArrayList<UploadBlock> blocks = this.blocks;
        double totalProgress = 0.0d;
        if (blocks != null && blocks.size() != 0) {
            for (UploadBlock block : blocks) {
                long blockSize = block.size;
                double blockProgress = 0.0d;
                ArrayList<UploadChunk> chunks = block.chunks;
                if (chunks != null) {
                    for (UploadChunk chunk : chunks) {
                        double d = chunk.progress;
                        long chunkSize = chunk.size;
                        blockProgress += (((double) chunkSize) / ((double) blockSize)) * d;
                    }
                }
                totalProgress += (((double) blockSize) / ((double) this.totalSize)) * blockProgress;
            }
        }
        return totalProgress;
    }
}

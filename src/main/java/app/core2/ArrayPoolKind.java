/*
 * Describes one of two array pool kinds: kind 0 handles byte[] arrays of element size 1, and any
 * other value handles int[] arrays of element size 4.
 */
package app.core2;

public final class ArrayPoolKind{
    public final int kind;

    public ArrayPoolKind(int kind) {
        this.kind = kind;
    }

    public int lengthOf(Object array)  {
        switch (kind){
            case 0:return ((byte[]) array).length;
            // Any non-zero kind casts to int[], so passing a byte[] here throws
            // ClassCastException.
            default:return ((int[])array).length;
        }
    }

    public int getElementSize()  {
        switch (kind){
            case 0:return 1;
            default:return 4;
        }
    }

    public String getPoolName()  {
        switch (kind){
            case 0:return "ByteArrayPool";
            default:return "IntegerArrayPool";
        }
    }
}

/*
 * Mutable pair of outer and inner int indexes, each starting at 0. The one-argument setBean
 * changes only the outer index and leaves the inner one as it was.
 */
package com.brariro.utils;

public class AssessBeanUtils {

    private int outIndex,inIndex;

    public void setOutIndex(int outIndex) {
        this.outIndex = outIndex;
    }

    public void setInIndex(int inIndex) {
        this.inIndex = inIndex;
    }

    public void setBean(int outIndex, int inIndex) {
        this.outIndex = outIndex;
        this.inIndex = inIndex;
    }
    public void setBean(int outIndex ){
        this.outIndex=outIndex;
    }

    public int getOutIndex() {
        return outIndex;
    }

    public int getInIndex() {
        return inIndex;
    }
}

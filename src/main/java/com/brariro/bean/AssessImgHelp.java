package com.brariro.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows of the add-review page, one per order item, and the pictures picked for each
 * row (five slots per row).
 */
public class AssessImgHelp {

    private List<EvaluateJsonTwoBean> beanList = new ArrayList<>();

    /**
     * ids and imgUrls run in step: the order item id and its picture address.
     */
    public AssessImgHelp(List<String> ids, List<String> imgUrls) {
        for (int i = 0; i < ids.size(); i++) {
            beanList.add(new EvaluateJsonTwoBean(ids.get(i), imgUrls.get(i)));
        }
    }

    public List<EvaluateJsonTwoBean> getBeanList() {
        return beanList;
    }

    /**
     * Puts a picture into slot inIndex of row outIndex: a slot that holds a picture gets the new
     * one, the "add" slot after the last picture appends it.
     */
    public void DoAddImg(int outIndex, Bitmap bmp, String key, int inIndex) {
        EvaluateJsonTwoBean bean = beanList.get(outIndex);
        if (inIndex < bean.getBitMapListSize()) {
            bean.getBitmapList().set(inIndex, bmp);
            bean.getImgList().set(inIndex, key);
        } else {
            bean.getBitmapList().add(bmp);
            bean.getImgList().add(key);
        }
    }

    /**
     * Removes the picture of slot inIndex of row outIndex; the later pictures move up one slot.
     */
    public void longDelete(int outIndex, int inIndex) {
        EvaluateJsonTwoBean bean = beanList.get(outIndex);
        if (inIndex < bean.getBitMapListSize()) {
            bean.getBitmapList().remove(inIndex);
            bean.getImgList().remove(inIndex);
        }
    }
}

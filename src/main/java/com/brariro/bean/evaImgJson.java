package com.brariro.bean;

import java.util.List;

/**
 * Images of one review, sent as the evaImgJson parameter; img is a data:image/png;base64 string.
 */
public class evaImgJson {

    private String eid;
    private List<ImgListBean> imgList;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

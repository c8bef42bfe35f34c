/*
 * Links an entry to an activity through an id, a nested activity holder, a sort value and a sign
 * number, the plain values kept as text. Reading the activity's id goes through
 * getActivityId().getId(), so check the outer object for null first.
 */
package com.brariro.bean;

public class ProductAid {


    private String id;
    private ActivityIdBean activityId;
    private String refSort;
    private String signNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ActivityIdBean getActivityId() {
        return activityId;
    }

    public void setActivityId(ActivityIdBean activityId) {
        this.activityId = activityId;
    }

    public String getRefSort() {
        return refSort;
    }

    public void setRefSort(String refSort) {
        this.refSort = refSort;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    /**
     * A static nested type, so it can be created without a ProductAid instance; it holds only the
     * activity's id.
     */
    public static class ActivityIdBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

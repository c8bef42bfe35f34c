/*
 * Holds the tracking result for a parcel: its state code, carrier name, tracking number and a list
 * of trace steps, each with a time and a place, all as text. The fields start with a capital
 * letter, unlike the other beans, while the accessors keep the usual getState-style names.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking of a parcel. State: 0 no track yet, 1 picked up, 2 on the way, 201 at the city,
 * 3 signed for, 4 problem. Traces run oldest first.
 */
public class LogisticsInfo implements Serializable {

    /**
     * Compare the full string: "201" is a state of its own, so a check on the first character
     * alone would read it as 2.
     */
    private String State;
    private String ShipperName;
    private String LogisticCode;
    private List<TracesBean> Traces;

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getShipperName() {
        return ShipperName;
    }

    public void setShipperName(String ShipperName) {
        this.ShipperName = ShipperName;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public static class TracesBean implements Serializable {

        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }
    }
}

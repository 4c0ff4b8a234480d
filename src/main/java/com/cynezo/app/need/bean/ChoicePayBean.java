/*
 * Holds one PayWaysBean, a type from this same package, for each of price, point and ticket. Each
 * is null until its setter is called, and the setters store the given object as is.
 */
package com.cynezo.app.need.bean;

public class ChoicePayBean {
    private PayWaysBean price;
    private PayWaysBean point;
    private PayWaysBean ticket;

    public PayWaysBean getPrice() {
        return price;
    }

    public void setPrice(PayWaysBean price) {
        this.price = price;
    }

    public PayWaysBean getPoint() {
        return point;
    }

    public void setPoint(PayWaysBean point) {
        this.point = point;
    }

    public PayWaysBean getTicket() {
        return ticket;
    }

    public void setTicket(PayWaysBean ticket) {
        this.ticket = ticket;
    }
}

package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.Notification;

/**
 * Wrapper around a list of change entries. The list is null until assigned.
 */
public class NotificationList {

    public List<Notification> list;

    public NotificationList() {
    }

    public NotificationList(List<Notification> list) {
        this.list = list;
    }

    public List<Notification> getList() {
        return list;
    }

    public void setList(List<Notification> list) {
        this.list = list;
    }
}

/*
 * Holds a list of ContactData in one public field, list. The no-argument constructor leaves it
 * null.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.ContactData;

public class ContactList {
    
    public List<ContactData> list;

    public ContactList() {
    }

    public ContactList(List<ContactData> list) {
        this.list = list;
    }

    public List<ContactData> getList() {
        return list;
    }

    public void setList(List<ContactData> list) {
        this.list = list;
    }
}

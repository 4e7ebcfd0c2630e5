/*
 * Plain holder for one banner: an id, an image string and an operator number, with an empty
 * constructor and a full one; getImg and setImg read and write the image field.
 */
package uz.pdp.ussds11.models;

public class Banner {
    public Integer id;
    public String image;
    public Integer operator;

    public Banner() {
    }

    public Banner(Integer id, String image, Integer operator) {
        this.id = id;
        this.image = image;
        this.operator = operator;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImg() {
        return this.image;
    }

    public void setImg(String image) {
        this.image = image;
    }

    public Integer getOperator() {
        return this.operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }
}

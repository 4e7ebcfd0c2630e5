package uz.pdp.ussds11.models;

/**
 * One slide of the home screen: an operator's name, logo drawable and description in three
 * languages.
 */
public class SliderData {
    public String name;
    public int image;
    public String description;
    public String descriptionRu;
    public String descriptionKr;

    public SliderData(String name, int image, String description, String descriptionRu, String descriptionKr) {
        this.name = name;
        this.image = image;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
    }
}

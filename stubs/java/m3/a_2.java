// Stand-in for the image slider library's SlideModel: a slide showing a drawable.
package m3;

public final class a_2 {
    public final Integer image;

    public a_2(Integer image) {
        this.image = image;
    }
}

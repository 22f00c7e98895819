/*
 * Gives the app one shared ImageDownloader through a lazily created single instance. The
 * constructor makes a new downloader, and the setter swaps it for the one that later callers
 * receive.
 */
package rs.zensarel.book.shop.datacontainer;

import rs.zensarel.book.shop.parser.ImageDownloader;

public class ImageContainer {

    private ImageDownloader imageDownloader;

    private static ImageContainer instance;

    public ImageDownloader getImageDownloader() {
        return imageDownloader;
    }

    public void setImageDownloader(ImageDownloader imageDownloader) {
        this.imageDownloader = imageDownloader;
    }

    public static ImageContainer getInstance() {
        if (instance == null) {
            instance = new ImageContainer();
        }
        return instance;
    }

    public ImageContainer(){
        this.imageDownloader = new ImageDownloader();
    }

}

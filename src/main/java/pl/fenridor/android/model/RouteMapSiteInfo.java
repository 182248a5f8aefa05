package pl.fenridor.android.model;

import java.io.Serializable;

public class RouteMapSiteInfo implements Serializable {

    private static final long serialVersionUID = 4711245318906237331L;

    private String name;

    private int x;

    private int y;

    private int w;

    private int h;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

}

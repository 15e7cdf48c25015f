package com.garrozo.girlpic.Modl;

import java.io.Serializable;

/**
 * 图片条目：标题、缩略图、张数、图集标识、缩略图宽高和大图
 */
public class Girl implements Serializable {
    private String name;
    private String pic;
    private String number;
    private String sign;
    private int thumbWidth;
    private int thumbHeight;
    private String bigpic;

    public Girl(String name, String pic, String number, String sign, int thumbWidth, int thumbHeight, String bigpic) {
        this.name = name;
        this.pic = pic;
        this.number = number;
        this.sign = sign;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.bigpic = bigpic;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getNumber() {
        return number;
    }

    public String getSign() {
        return sign;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public String getBigpic() {
        return bigpic;
    }
}

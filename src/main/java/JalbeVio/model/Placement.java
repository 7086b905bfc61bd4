/*
 * Names one of four corners as two flags, top or bottom and left or right, with a shared constant
 * for each corner. parse reads the flags from text of exactly two tokens, and toString writes them
 * back as "top, left" and the like.
 */
package JalbeVio.model;

import CommonLibrary.Parsing.Tokenizer;

public class Placement {
    public static final Placement TOP_LEFT = new Placement(true,true);
    public static final Placement TOP_RIGHT = new Placement(true,false);
    public static final Placement BOTTOM_LEFT = new Placement(false,true);
    public static final Placement BOTTOM_RIGHT = new Placement(false,false);

    boolean top;
    boolean left;

    public Placement(boolean isTop,boolean isLeft) {
        this.top=isTop;
        this.left=isLeft;
    }

    public static Placement parse(String source) {
        Tokenizer tokenizer=new Tokenizer(source);
        // One token or three tokens throw IllegalArgumentException.
        if (tokenizer.count()!=2) throw new IllegalArgumentException("formatter: top/bottom,left/right");
        String topBottom=tokenizer.first();
        String leftRight=tokenizer.second();
        // Only the exact word "top" gives top and only "left" gives left; any other word counts as
        // the opposite, so "Top" and "right" give bottom, right.
        boolean isTop=topBottom.equals("top");
        boolean isLeft=leftRight.equals("left");
        return new Placement(isTop,isLeft);
    }

    @Override
    public String toString() {
        if (top && left) return "top, left";
        if (top && !left) return "top, right";
        if (left) return "bottom, left";
        else return "bottom, right";
    }

    public boolean isTop() {
        return top;
    }

    public boolean isLeft() {
        return left;
    }
}

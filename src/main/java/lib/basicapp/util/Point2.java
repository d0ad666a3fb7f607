package lib.basicapp.util;

/**
 * A point or size in the 1080 x 1600 design space.
 */
public class Point2 {
	public float x;
	public float y;

	public Point2() {
	}

	public Point2(float x, float y) {
		Set(x, y);
	}

	public void Set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void Set(Point2 pos) {
		Set(pos.x, pos.y);
	}
}

/*
 * Describes placement along one axis, read from XML attributes layout_<prefix>_start, _end,
 * _dimension, _delta and _gravity, and resolves it into a size and start/end offsets inside a
 * parent. Gravity fitStart is 1, fitEnd is 2 and anything else is 0, which centres. resolveSize
 * gives the extent, and resolveStart/resolveEnd place it, scaling explicit positions by
 * parentDimension / thisDimension.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.util.AttributeSet;

final class LayoutParams {
	private static final String namespace = null;
	public int start, end, dimension, gravity;
	public int delta;
	public boolean hasStart, hasEnd, hasDimension;
	public LayoutParams(LayoutParams params) {
		start = params.start;
		end = params.end;
		dimension = params.dimension;
		gravity = params.gravity;
		hasStart = params.hasStart;
		hasEnd = params.hasEnd;
		hasDimension = params.hasDimension;
		delta = params.delta;
	}
	public LayoutParams(AttributeSet attrs, String prefix) {
		gravity = 0;
		delta = 0;
		hasStart = false;
		hasEnd = false;
		hasDimension = false;
		
		// A missing or non-numeric attribute makes parseInt throw, leaving the value 0 and its
		// flag false.
		try {
			start = Integer.parseInt(
					attrs.getAttributeValue(namespace, "layout_" + prefix + "_start"));
			hasStart = true;
		} catch (Exception e) {
		}
		try {
			end = Integer.parseInt(
					attrs.getAttributeValue(namespace, "layout_" + prefix + "_end"));
			hasEnd = true;
		} catch (Exception e) {
		}
		try {
			dimension = Integer.parseInt(
					attrs.getAttributeValue(namespace, "layout_" + prefix + "_dimension"));
			hasDimension = true;
		} catch (Exception e) {
		}
		try {
			delta = Integer.parseInt(
					attrs.getAttributeValue(namespace, "layout_" + prefix + "_delta"));
		} catch (Exception e) {
		}
		final String grav = attrs.getAttributeValue(namespace, "layout_" + prefix + "_gravity");
		if ("fitStart".equals(grav)) {
			gravity = 1;
		} else if ("fitEnd".equals(grav)) {
			gravity = 2;
		} else {
			gravity = 0;
		}
	}
	public LayoutParams() {
		gravity = 0;
		delta = 0;
		hasStart = false;
		hasEnd = false;
		hasDimension = false;
	}
	/**
	 * Preference order: start with end, then dimension, then the space after start, then end
	 * itself, else the fallback. For example, start 10, delta 2 and fallback 100 give 88.
	 */
	public final int resolveSize(int dimension2) {
		if (hasStart && hasEnd) {
			return end - start;
		} else if (hasDimension) {
			return dimension;
		} else if (hasStart) {
			return dimension2 - (start + delta);
		} else if (hasEnd) {
			return end + delta;
		} else {
			return dimension2;
		}
	}
	/**
	 * With identity, an explicit start or end is scaled; start 50, parent 200 and this 100 give
	 * 100. Otherwise gravity places a span of delta2 at 0, flush at the end, or centred, as in
	 * (200 - 40) / 2 = 80.
	 */
	private final int resolveInterval(int parentDimension, boolean identity, int thisDimension, int delta2) {
		int d = 0;
		if (identity) {
			if (hasStart) {
				return (start + delta) * parentDimension / thisDimension;
			} else if (hasEnd) {
				return (end + delta) * parentDimension / thisDimension - delta2;
			} else {
				d = delta * parentDimension / thisDimension;
			}
		}
		switch (gravity) {
		case 1:
			break;
		case 2:
			d += parentDimension - delta2;
			break;
		case 0:
		default:
			d += (parentDimension - delta2) / 2;
			break;
		}
		return d;
	}
	public final int resolveStart(int parentDimension, boolean identity, int thisDimension, int delta) {
		return resolveInterval(parentDimension, identity, thisDimension, delta);
	}
	/**
	 * Mirrors resolveInterval for the far edge: centred gravity gives (parent + span) / 2, for
	 * example (200 + 40) / 2 = 120.
	 */
	public final int resolveEnd(int parentDimension, boolean identity, int thisDimension, int delta) {
		int d = 0;
		if (identity) {
			if (hasEnd) {
				return (end + LayoutParams.this.delta) * parentDimension / thisDimension;
			} else if (hasStart) {
				return (start + LayoutParams.this.delta) * parentDimension / thisDimension + delta;
			} else {
				d = LayoutParams.this.delta * parentDimension / thisDimension;
			}
		}
		int i = 0;
		switch (gravity) {
		case 1:
			i = d + delta;
			break;
		case 2:
			i = d + parentDimension;
			break;
		default:
			i = d + (parentDimension + delta) / 2;
			break;
		}
		return i;
	}
}

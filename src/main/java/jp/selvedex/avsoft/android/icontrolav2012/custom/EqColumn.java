/*
 * Keeps the level of one equalizer column as two indices into the view's levelY table: curBlock,
 * the block that is drawn and hit-tested, and latestBlock, a pending target. Touch input moves the
 * target, either by dragging one step per call (dragBy) or by a swept line (hitBlock), and
 * commitBlock copies the target into curBlock. drawBlocks paints the knob at rest for every mode
 * except 0, 4 and 5. drawAnimated paints a frame for mode 0 (a fade-in sweep across columns), for
 * modes 4 and 5 (the knob sliding from curBlock toward latestBlock) and for mode 1 (a ripple of
 * rings around the knob). Sizes are scaled from fixed reference units to the view's width and
 * height.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

final class EqColumn {
	// block drawn with both caps; blocks below it draw the upper slice, blocks above it the lower slice
	private static final int NEUTRAL_BLOCK = 12;
	/**
	 * Supplies the geometry that every position here is derived from: levelY, bandWidth,
	 * levelStep, gapHeight, rectTop/rectBottom, centerY2 and selectedBand.
	 */
	final FigureEQView view;
	/**
	 * dragBy, isSelectedBlock, drawBlocks and drawAnimated do nothing while column or curBlock is
	 * -1.
	 */
	private int column, curBlock, latestBlock;
	/**
	 * Columns sit at tenths of viewWidth, so column 0 on a 640-wide view is at x = 64.
	 */
	public final float getCenterX() {
		return (column + 1) * view.viewWidth / 10.0f;
	}
	public EqColumn(FigureEQView view, int column, FigureEQBitmapSet bitmaps) {
		this.view = view;
		this.column = column;
		curBlock = NEUTRAL_BLOCK;
		latestBlock = NEUTRAL_BLOCK;
		paint = new Paint();
		this.bitmaps = bitmaps;
	}
	/**
	 * Moves curBlock at most one step per call, measuring dy against the current block's levelY.
	 * Leaving the neutral block, or stepping from a neighbour back onto it, needs only half a
	 * bandWidth. Every other step needs a full bandWidth, and the outer steps stop at 0 and
	 * levelY.length - 1. Any change is copied into latestBlock.
	 */
	public final void dragBy(float dy) {
		if (column != -1 && curBlock != -1) {
			int prevBlock = curBlock;
			final float dy2 = dy - view.levelY[curBlock];
			if (curBlock == NEUTRAL_BLOCK) {
				if (Math.abs(dy2) > view.bandWidth / 2.0f) {
					curBlock += dy2 > 0 ? 1 : -1;
				}
			} else if (curBlock == NEUTRAL_BLOCK - 1) {
				if (dy2 > 0) {
					if (Math.abs(dy2) > view.bandWidth / 2.0f) {
						curBlock++;
					}
				} else {
					if (Math.abs(dy2) > view.bandWidth) {
						curBlock--;
					}
				}
			} else if (curBlock == NEUTRAL_BLOCK + 1) {
				if (dy2 > 0) {
					if (Math.abs(dy2) > view.bandWidth) {
						curBlock++;
					}
				} else {
					if (Math.abs(dy2) > view.bandWidth / 2.0f) {
						curBlock--;
					}
				}
			} else {
				if (Math.abs(dy2) > view.bandWidth) {
					if (dy2 > 0) {
						if (curBlock < view.levelY.length - 1) {
							curBlock++;
						}
					} else {
						if (curBlock > 0) {
							curBlock--;
						}
					}
				}
			}
			if (prevBlock != curBlock) {
				latestBlock = curBlock;
			}
		}
	}
	/**
	 * Hit-tests a square reaching bandWidth on each side of the knob centre at the current block's
	 * height.
	 */
	public final boolean isSelectedBlock(float x, float y) {
		if (column != -1 && curBlock != -1) {
			final float x0 = getCenterX();
			AppLog.debug("isSelectedBlock curBlock\t" + curBlock);
			final RectF rect = new RectF(
				x0 - view.bandWidth, view.levelY[curBlock] - view.bandWidth,
				x0 + view.bandWidth, view.levelY[curBlock] + view.bandWidth);
			return rect.contains(x, y);
		} else {
			return false;
		}
	}
	public final int getCurBlock() {
		return curBlock;
	}
	public final void setCurBlock(int newBlock) {
		curBlock = newBlock;
	}
	public final void setLatestBlock(int newBlock) {
		latestBlock = newBlock;
	}
	public final int getLatestBlock() {
		return latestBlock;
	}
	/**
	 * After this, mode 4 of drawAnimated finds the two blocks equal and draws the knob at rest.
	 */
	public final void commitBlock() {
		curBlock = latestBlock;
	}
	/**
	 * Treats the two points as a line. If this column's centre lies within the segment's x span,
	 * widened by half a bandWidth, the line's y at that x becomes the target block. For example,
	 * (0,100) to (200,300) at x = 64 gives y = 164. Blocks from blockAt that fall outside levelY
	 * are ignored.
	 */
	public final void hitBlock(float x0, float y0, float x1, float y1) {
		if (column != -1) {
			final float x = getCenterX();
			final float left = Math.min(x0, x1);
			final float right = Math.max(x0, x1);
			if (x > left - view.bandWidth / 2.0f && x < right + view.bandWidth / 2.0f) {
				final float y = (x - x0) * ((y1 - y0) / (x1 - x0)) + y0;
				final int block = blockAt(y);
				if (block >= 0 && block < view.levelY.length) {
					latestBlock = block;
				}
				AppLog.debug(String.format("column %d\tHitBlock y\t%f\tblock\t%d\t", column, y, block));
			}
		}
	}
	/**
	 * In mode 3 the selected band uses knob bitmaps 1 and 3, and every other case uses 0 and 2.
	 * Below neutral only the cap index is set, above neutral only the slice index, and at neutral
	 * both. drawBlockAt then paints by side, and ring 0 is laid over the centre.
	 */
	public final void drawBlocks(Canvas canvas, int mode) {
		if (column < 0 || curBlock < 0 || curBlock >= view.levelY.length) {
			return;
		} else if (mode == 0 || 5 == mode || 4 == mode) {
			return;
		}
		int iCap = -1, iSlice = -1;
		if (view.selectedBand == column && mode == 3) {
			if (curBlock >= 0 && curBlock < NEUTRAL_BLOCK) {
				iCap = 1;
				iSlice = -1;
			} else if (curBlock == NEUTRAL_BLOCK) {
				iCap = 1;
				iSlice = 3;
			} else if (curBlock > NEUTRAL_BLOCK && curBlock < view.levelY.length) {
				iCap = -1;
				iSlice = 3;
			} else {
				iCap = iSlice = -1;
			}
			AppLog.debug("onDrawBlocks:\tcurBlock\t" + curBlock);
		} else {
			if (curBlock >= 0 && curBlock < NEUTRAL_BLOCK) {
				iCap = 0;
				iSlice = -1;
			} else if (curBlock == NEUTRAL_BLOCK) {
				iCap = 0;
				iSlice = 2;
			} else if (curBlock > NEUTRAL_BLOCK && curBlock < view.levelY.length) {
				iCap = -1;
				iSlice = 2;
			} else {
				iSlice = iCap = -1;
			}
		}
		final Bitmap cap2, slice2, ring2;
		if (iCap != -1) {
			cap2 = bitmaps.getKnob(iCap);
		} else cap2 = null;
		if (iSlice != -1) {
			slice2 = bitmaps.getKnob(iSlice);
		} else {
			slice2 = null;
		}
		final float x = getCenterX();
		final float y = view.levelY[curBlock];
		drawBlockAt(canvas, cap2, slice2, x, y, curBlock);
		ring2 = bitmaps.getRing(0);
		drawBlockCap(canvas, ring2, x, y, null);
	}

	/**
	 * Source of the knob, ring and track bitmaps by index; each draw helper skips a null bitmap.
	 */
	final FigureEQBitmapSet bitmaps;
	/**
	 * Draws one frame for the given mode. Mode 0 advances by slots * 18 + run and mode 4 by slots
	 * * 6 + run; the position in mode 5 uses run alone.
	 */
	public final void drawAnimated(Canvas canvas, int run, int slots, int mode) {
		if (column < 0 || curBlock < 0) {
			return;
		}
		if (0 == mode) {
			// Sweeps across the columns: a column is opaque once N exceeds column + 2 and fades in
			// over the three steps before that. For example, N = 3 gives column 0 alpha 255,
			// column 1 229, column 2 127, column 3 76 and higher columns 0.
			final int N = run + slots * 18;
			int alpha;
			if (N > column + 2) {
				alpha = 255;
			} else if (column - N == 0) {
				alpha = 76;
			} else if (column + 1 - N == 0) {
				alpha = 127;
			} else if (column + 2 - N == 0) {
				alpha = 229;
			} else {
				alpha = 0;
			}
			// The neutral knob pair and ring are drawn at the current block's height whatever the
			// level.
			final Bitmap cap1 = bitmaps.getKnob(0);
			final Bitmap cap2 = bitmaps.getKnob(2);
			float x = getCenterX();
			float y = view.levelY[curBlock];
			paint.setAlpha(alpha);
			Bitmap slice1 = cap1;
			drawLowerCap(canvas, slice1, x, y, paint);
			slice1 = cap2;
			drawUpperCap(canvas, slice1, x, y, paint);
			slice1 = bitmaps.getRing(0);
			drawBlockCap(canvas, slice1, x, y, paint);
		}
		if (5 == mode) {
			Bitmap cap1, cap2;
			final float x = getCenterX();
			final float y = view.levelY[curBlock];
			cap1 = bitmaps.getKnob(0);
			cap2 = bitmaps.getKnob(2);
			final Bitmap ring = bitmaps.getRing(0);
			// Slides from the current block toward the target and reaches it at run 6; for
			// example, y 200, target y 260 and run 3 give cy 230.
			float cy = y + (view.levelY[latestBlock] - view.levelY[curBlock]) * (run / 6.0f);
			paint.setAlpha(255);
			if (latestBlock == NEUTRAL_BLOCK) {
				drawLowerCap(canvas, cap1, x, cy, paint);
				drawUpperCap(canvas, cap2, x, cy, paint);
				drawBlockCap(canvas, ring, x, cy, paint);
			} else if (latestBlock < NEUTRAL_BLOCK && curBlock < NEUTRAL_BLOCK) {
				drawLowerCap(canvas, cap1, x, cy, paint);
				if (cap1 != null) {
					final float Handle = 205 - view.columnX[latestBlock];
					// whole steps only (integer division)
					final float t = (6 * slots + run) / 6;
					final Rect clipRect = new Rect();
					final RectF dst = new RectF();
					final int width = cap1.getWidth(), height = cap1.getHeight();
					clipRect.set(0, (int)(height - Handle), width, Math.round(height - Handle * (t + 1)));
					dst.set(x - width / 2.0f, cy, x + width / 2.0f, cy + clipRect.height() * (view.getHeight() / 374.0f));
					canvas.drawBitmap(cap1, clipRect, dst, null);
				}
				drawUpperSlice(canvas, cap1, x, cy);
			} else if (latestBlock > NEUTRAL_BLOCK && curBlock > NEUTRAL_BLOCK) {
				drawUpperCap(canvas, cap2, x, cy, paint);
				if (cap2 != null) {
					final float Handle = view.columnX[latestBlock] - 205;
					// whole steps only (integer division)
					final float t = (6 * slots + run) / 6;
					final Rect clipRect = new Rect();
					final RectF dst = new RectF();
					final int width = cap2.getWidth(), height = cap2.getHeight();
					clipRect.set(0, 0, width, Math.round(Handle * t));
					dst.set(x - width / 2.0f, cy - clipRect.height() * (view.getHeight() / 374.0f), x + width / 2.0f, cy);
					canvas.drawBitmap(cap2, clipRect, dst, null);
				}
			} else if ((cy < view.levelY[NEUTRAL_BLOCK] && latestBlock - curBlock > 0)
					|| (cy > view.levelY[NEUTRAL_BLOCK] && latestBlock - curBlock < 0)) {
				drawLowerCap(canvas, cap1, x, cy, paint);
				drawUpperCap(canvas, cap2, x, cy, paint);
			} else {
				// Otherwise the shape follows the block under cy: both caps within three blocks of
				// neutral, plus a slice on whichever side of neutral cy falls.
				int animBlock = blockAt(cy);
				if (animBlock >= 0 && animBlock < view.levelY.length) {
					if (animBlock >= NEUTRAL_BLOCK - 3
							&& animBlock <= NEUTRAL_BLOCK + 3) {
						if (animBlock > NEUTRAL_BLOCK) {
							drawUpperCap(canvas, cap2, x, cy, null);
							drawLowerCap(canvas, cap1, x, cy, null);
						} else {
							drawLowerCap(canvas, cap1, x, cy, null);
							drawUpperCap(canvas, cap2, x, cy, null);
						}
					}
					if (animBlock < NEUTRAL_BLOCK) {
						drawUpperSlice(canvas, cap1, x, cy);
					}
					if (animBlock > NEUTRAL_BLOCK) {
						drawLowerSlice(canvas, cap2, x, cy);
					}
				}
			}
			drawBlockCap(canvas, ring, x, cy, paint);
		}
		if (4 == mode) {
			final Bitmap cap1 = bitmaps.getKnob(0);
			final Bitmap cap2 = bitmaps.getKnob(2);
			final Bitmap ring = bitmaps.getRing(0);
			final float x = getCenterX();
			final float y = view.levelY[curBlock];
			if (curBlock == latestBlock) {
				drawBlockAt(canvas, cap1, cap2, x, y, curBlock);
				drawBlockCap(canvas, ring, x, y, null);
			} else {
				float cy;
				int animBlock;
				// For example, y 200, target 260, slots 0 and run 3 give 230, while slots 1 and
				// run 3 give 290; only rectTop and rectBottom bound cy.
				final float Handle = (view.levelY[latestBlock] - y) * (slots * 6 + run) / 6.0f
						+ y;
				cy = Handle;
				if (cy < view.rectTop) {
					cy = view.rectTop;
				}
				if (cy > view.rectBottom) {
					cy = view.rectBottom;
				}
				animBlock = blockAt(cy);
				AppLog.debug(String.format("TUNE_ANIM column\t%d\tcurBlock\t%d\tlatestBlock\t%d", column, curBlock, latestBlock));
				AppLog.debug(String.format("TUNE_ANIM column\t%d\tblock\t%d\ty\t%f", column, animBlock, cy));
				if (animBlock >= 0 && animBlock < view.levelY.length) {
					if (animBlock >= NEUTRAL_BLOCK - 3
							&& animBlock <= NEUTRAL_BLOCK + 3) {
						if (animBlock > NEUTRAL_BLOCK) {
							drawUpperCap(canvas, cap2, x, cy, null);
							drawLowerCap(canvas, cap1, x, cy, null);
						} else {
							drawLowerCap(canvas, cap1, x, cy, null);
							drawUpperCap(canvas, cap2, x, cy, null);
						}
					}
					// Unlike mode 5, slices are drawn only more than three blocks from neutral,
					// where the caps are not drawn.
					if (animBlock < NEUTRAL_BLOCK - 3) {
						drawUpperSlice(canvas, cap1, x, cy);
					}
					if (animBlock > NEUTRAL_BLOCK + 3) {
						drawLowerSlice(canvas, cap2, x, cy);
					}
					drawBlockCap(canvas, ring, x, cy, null);
				}
			}
		}
		// Ripple: seven slots cover block offsets -3..+3 from curBlock, with slot 3 on the knob
		// itself.
		if (1 == mode && slots > 0) {
			final float x = getCenterX();
			final float[] levelY = view.levelY;
			final int curBlock = this.curBlock;
			Bitmap[] bmaps = new Bitmap[7];
			Paint[] paints = new Paint[bmaps.length];
			int begin = 0, end = bmaps.length;
			{
				{
					for (int i = 0; i < bmaps.length; i++) {
						bmaps[i] = null;
					}
					// run chooses the visible slots: 1 shows the centre ring, 2 adds ±1, 3 adds
					// ±2, 4–6 add ±3, 7 drops ±1 and 8 keeps only ±3; any other run shows nothing.
					switch (run) {
					case 1:
						bmaps[3] = bitmaps.getRing(2);
						break;
					case 2:
						bmaps[2] = bmaps[4] = bitmaps.getTrack(0);
						bmaps[3] = bitmaps.getRing(2);
						break;
					case 3:
						bmaps[1] = bmaps[5] = bitmaps.getTrack(1);
						bmaps[2] = bmaps[4] = bitmaps.getTrack(0);
						bmaps[3] = bitmaps.getRing(2);
						break;
					case 4:
					case 5:
					case 6:
						bmaps[0] = bmaps[6] = bitmaps.getTrack(2);
						bmaps[1] = bmaps[5] = bitmaps.getTrack(1);
						bmaps[2] = bmaps[4] = bitmaps.getTrack(0);
						bmaps[3] = bitmaps.getRing(2);
						break;
					case 7:
						bmaps[0] = bmaps[6] = bitmaps.getTrack(2);
						bmaps[1] = bmaps[5] = bitmaps.getTrack(1);
						bmaps[3] = bitmaps.getRing(2);
						break;
					case 8:
						bmaps[0] = bmaps[6] = bitmaps.getTrack(2);
						break;
					default:
						break;
					}
					Paint p4, p5, p6, p7;
					p4 = p5 = p6 = p7 = null;
					// Each ring fades linearly after it appears: p5 (slots ±1) is 204 at run 2 and
					// 0 at run 6, while p4 for the centre stays opaque.
					if (run > 0 && run < 8) {
						p4 = new Paint();
						p4.setAlpha(255);
					}
					if (run > 1 && run < 7) {
						p5 = new Paint();
						p5.setAlpha((int) (255 * (1.0f - (run - 1) / 5.0f)));
					}
					if (run > 2 && run < 8) {
						p6 = new Paint();
						p6.setAlpha((int) (255 * (1.0f - (run - 2) / 5.0f)));
					}
					if (run > 3 && run < 9) {
						p7 = new Paint();
						p7.setAlpha((int) (255 * (1.0f - (run - 3) / 5.0f)));
					}
					// Slots landing on or past the neutral block are cut off: curBlock 11 gives
					// end 4 (blocks 12–14 skipped), and curBlock 13 gives begin 3 (blocks 10–12
					// skipped).
					if (curBlock < NEUTRAL_BLOCK && curBlock >= NEUTRAL_BLOCK - 3) {
						end -= 4 - (NEUTRAL_BLOCK - curBlock);
					}
					if (curBlock > NEUTRAL_BLOCK && curBlock <= NEUTRAL_BLOCK + 3) {
						begin += 3 - (curBlock - NEUTRAL_BLOCK) + 1;
					}
					paints[0] = p7;
					paints[1] = p6;
					paints[2] = p5;
					paints[5] = p6;
					paints[6] = p7;
					paints[3] = p4;
					paints[4] = p5;
				}
			}
			for (int N = begin; N < end; N++) {
				int k = curBlock + (N - 3);
				final Bitmap b = bmaps[N];
				if (b == null) {
					continue;
				}
				if (k < 0 || k >= view.levelY.length) {
					continue;
				}
				{
					// Each block is placed levelStep + gapHeight away from the knob per step
					// instead of being read from levelY.
					final float y = levelY[curBlock] - (curBlock - k)
							* (view.levelStep + view.gapHeight);
					// The centre ring uses reference radii 17 x 14 instead of the default 13 x 10.
					if (N == 3) {
						drawBlockCap(canvas, b, x, y, paints[N], 17, 14);
					} else {
						drawBlockCap(canvas, b, x, y, paints[N]);
					}
				}
			}
		}
	}

	/**
	 * Maps y into a reference height of 374 units, with bitmap rows measured in 178ths. It draws
	 * rows clipUpper..y2, at most 142 units, stretched from Y2 to centerY2. For example, view
	 * height 374 and y 100 give y2 146, clipUpper 4 and Y2 63.
	 */
	private void drawUpperSlice(Canvas canvas, Bitmap slice1, float x, float y) {
		if (slice1 != null) {
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			final int width = slice1.getWidth(), height = slice1.getHeight();
			final float y2 = 205 - y * 374.0f / view.getHeight() + 41;
			final float upperTwirl = 142;
			float clipUpper = y2 - upperTwirl < 0 ? 0 : y2 - upperTwirl;
			final float Y2 = (205 - (y2 - clipUpper)) * view.getHeight() / 374.0f;

			final float xRadius = (float)13 * view.getWidth() / 640.0f;
			clipRect.set(0, Math.round(clipUpper * height / 178), width, Math.round(y2 * height / 178));
			dst.set(x - xRadius, Y2, x + xRadius, view.centerY2);
			canvas.drawBitmap(slice1, clipRect, dst, null);
		}
	}
	/**
	 * Below neutral draws the upper slice from cap1, above neutral the lower slice from cap2, and
	 * at neutral both caps.
	 */
	private void drawBlockAt(Canvas canvas, final Bitmap cap1,
			final Bitmap cap2, final float x, final float y, int curBlock) {
		if (curBlock != -1) {
			if (curBlock < NEUTRAL_BLOCK) {
				drawUpperSlice(canvas, cap1, x, y);
			} else if (curBlock > NEUTRAL_BLOCK) {
				drawLowerSlice(canvas, cap2, x, y);
			} else {
				drawLowerCap(canvas, cap1, x, y, null);
				drawUpperCap(canvas, cap2, x, y, null);
			}
		}
	}

	/**
	 * Maps y to a block. Within a quarter levelStep of the neutral y gives neutral. Each neighbour
	 * takes a band from a quarter step on the neutral side to half a pitch (levelStep + gapHeight)
	 * beyond. Further out, the index is rounded from rectTop above or from the lower neighbour
	 * below, and the gaps in between snap to neutral. The result can leave levelY's range, so
	 * callers check it.
	 */
	private int blockAt(float y) {
		int animBlock;
		float thumbWidth = view.levelStep;
		final float Handle = view.levelY[NEUTRAL_BLOCK];
		if (y > Handle - thumbWidth / 4 && y < Handle + thumbWidth / 4) {
			animBlock = NEUTRAL_BLOCK;
		} else if (y < Handle - thumbWidth / 4) {
			final float Handle2 = view.levelY[NEUTRAL_BLOCK - 1];
			if (y > Handle2 - (view.levelStep + view.gapHeight) / 2.0f && y < Handle2 + thumbWidth / 4) {
				animBlock = NEUTRAL_BLOCK - 1;
			} else if (y < Handle2 - (view.levelStep + view.gapHeight) / 2.0f) {
				animBlock = (int) Math.round((y - view.rectTop) / (view.levelStep + view.gapHeight));
			} else {
				animBlock = NEUTRAL_BLOCK;
			}
		} else if (y > Handle + thumbWidth / 4) {
			final float Handle2 = view.levelY[NEUTRAL_BLOCK + 1];
			if (y > Handle2 - thumbWidth / 4 && y < Handle2 + (view.levelStep + view.gapHeight) / 2.0f) {
				animBlock = NEUTRAL_BLOCK + 1;
			} else if (y > Handle2 + (view.levelStep + view.gapHeight) / 2.0f) {
				animBlock = NEUTRAL_BLOCK + 1 + (int) Math.round((y - Handle2) / (view.levelStep + view.gapHeight));
			} else {
				animBlock = NEUTRAL_BLOCK;
			}
		} else {
			animBlock = NEUTRAL_BLOCK;
		}
		return animBlock;
	}
	/**
	 * Counterpart of drawUpperSlice, drawing from centerY2 down to Y2. For example, view height
	 * 374 and y 300 give lowerTwirl 42, clipLower capped at 178 and Y2 341.
	 */
	private void drawLowerSlice(Canvas canvas, final Bitmap cap2, final float x, final float y) {
		if (cap2 != null) {
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			final int width = cap2.getWidth(), height = cap2.getHeight();
			final float lowerTwirl = 137 - (y * 374.0f / view.getHeight() - 205);
			float clipLower = lowerTwirl + 142;
			clipLower = clipLower > 178 ? 178 : clipLower;
			final float Y2 = (clipLower - lowerTwirl + 205) * view.getHeight() / 374.0f;

			final float xRadius = (float)13 * view.getWidth() / 640.0f;
			clipRect.set(0, Math.round(lowerTwirl * height / 178), width, Math.round(clipLower * height / 178));
			dst.set(x - xRadius, view.centerY2, x + xRadius, Y2);
			canvas.drawBitmap(cap2, clipRect, dst, null);
		}
	}
	// half and halfy are the radii in units of a 640 x 748 layout
	private void drawBlockCap(Canvas canvas, final Bitmap ring1, final float x, final float y, Paint paint, float half, float halfy) {
		// Stretches the whole bitmap into a box centred on (x, y); on a 640 x 748 view, half 17
		// and halfy 14 give a 34 x 28 pixel box.
		if (ring1 != null) {
			final int width = ring1.getWidth(), height = ring1.getHeight();
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			clipRect.set(0, 0, width, height);
			final float xRadius = half * view.getWidth() / 640.0f;
			final float yRadius = halfy * view.getHeight() / 748.0f;
			dst.set(x - xRadius, y - yRadius, x + xRadius, y + yRadius);
			canvas.drawBitmap(ring1, clipRect, dst, paint);
		}
	}
	/**
	 * Same as the overload above with the default reference radii 13 and 10.
	 */
	private void drawBlockCap(Canvas canvas, final Bitmap ring1, final float x, final float y, Paint paint) {
		if (ring1 != null) {
			final int width = ring1.getWidth(), height = ring1.getHeight();
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			clipRect.set(0, 0, width, height);
			final float xRadius = (float)13 * view.getWidth() / 640.0f;
			final float yRadius = 10.0f * view.getHeight() / 748.0f;
			dst.set(x - xRadius, y - yRadius, x + xRadius, y + yRadius);
			canvas.drawBitmap(ring1, clipRect, dst, paint);
		}
	}
	/**
	 * Draws the top 46/178 of the bitmap, from 41/374 of the view height above y down to half a
	 * levelStep below it.
	 */
	private void drawLowerCap(Canvas canvas, final Bitmap cap1, final float x, final float y, Paint paint) {
		if (cap1 != null) {
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			final int height = cap1.getHeight();
			final int width = cap1.getWidth();
			final float xRadius = (float)13 * view.getWidth() / 640.0f;
			clipRect.set(0, 0, width, (int) (46 * height / 178f));
			dst.set(x - xRadius, y - 41.0f * view.getHeight() / 374.0f, x + xRadius, y + view.levelStep / 2.0f);
			canvas.drawBitmap(cap1, clipRect, dst, paint);
		}
	}
	/**
	 * Draws the bitmap's rows from 132/178 to the bottom, starting half a levelStep above y and
	 * 46/374 of the view height tall.
	 */
	private void drawUpperCap(Canvas canvas, final Bitmap cap2, final float x, final float y, Paint paint) {
		if (cap2 != null) {
			final Rect clipRect = new Rect();
			final RectF dst = new RectF();
			final int height = cap2.getHeight();
			final int width = cap2.getWidth();
			final float xRadius = (float)13 * view.getWidth() / 640.0f;
			clipRect.set(0, (int) (132 * height / 178f), width, height);
			dst.set(x - xRadius, y - view.levelStep / 2.0f, x + xRadius, y - view.levelStep / 2.0f + 46.0f * view.getHeight() / 374.0f);
			canvas.drawBitmap(cap2, clipRect, dst, paint);
		}
	}
	/**
	 * Reused across frames; modes 0 and 5 of drawAnimated set its alpha before drawing with it.
	 */
	Paint paint;
}

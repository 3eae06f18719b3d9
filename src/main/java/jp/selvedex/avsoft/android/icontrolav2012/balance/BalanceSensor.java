/*
 * Turns sensor readings into a cursor that moves inside a circle of radius 144. From the cursor's
 * distance to ten fixed points on that circle, it builds a digit string and sends it through
 * DeviceController. onSensorChanged only stores the scaled tilt. updatePosition must then be
 * called to fold that tilt into a smoothed offset and move the cursor, and buildCommand reads the
 * cursor to score each point. sendCommand drops any command equal to the previous one, so repeated
 * calls with an unchanged cursor send nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

// 傾きセンサーからカーソル位置とコマンド値を計算する

final class BalanceSensor implements SensorEventListener {
    /**
     * Latest sensor x and y, already divided by 3 and with x negated; only updatePosition reads
     * them.
     */
    private double tiltX; // 傾き x
    private double tiltY; // 傾き y
    /**
     * Smoothed step added to the cursor on every updatePosition; setPattern clears it to zero.
     */
    private double offsetX;
    private double offsetY;
    /**
     * Distance of the cursor from the centre, refreshed by updateCursor.
     */
    private double magnitude;
    private double cursorX;
    private double cursorY;
    /**
     * The constructor overwrites all ten of these initial values with points on the radius circle.
     */
    private double[] topPoint = { 0.0 ,  0.0 };
    private double[] upperRightPoint = { 0.0 ,  0.0 };
    private double[] upperLeftPoint = { 0.0 ,  0.0 };
    private double[] rightUpperPoint = { 0.0 ,  0.0 };
    private double[] leftUpperPoint = { 0.0 ,  0.0 };
    private double[] leftPoint = { 0.0 ,  0.0 };
    private double[] rightPoint = { 0.0 ,  0.0 };
    private double[] lowerLeftPoint = { 0.0 ,  0.0 };
    private double[] lowerRightPoint = { 0.0 ,  0.0 };
    private double[] bottomPoint = {  0.0 , -3.0 };
    private String lastCommand = "";
    /**
     * Ring of the ten most recent magnitudes, each recorded just before a cursor update.
     */
    private double[] magnitudeHistory = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
    private int historyIndex = 0;
    /**
     * Radius of the circle that holds the cursor; scoreForPoint also uses it as its distance
     * scale.
     */
    private int radius = 144;

    /**
     * Places the points at 30-degree steps on the circle, truncated to whole numbers: radius / 2
     * is 72 and (int)(144 * √3 / 2) is 124. So upperRightPoint is (72, -124), rightUpperPoint is
     * (124, -72), topPoint is (0, -144) and bottomPoint is (0, 144).
     */
    public BalanceSensor() {
        double sqrt3 = Math.sqrt(3.0d);
        topPoint[0] = 0;
        topPoint[1] = -1 * radius;
        upperRightPoint[0] = radius / 2;
        upperRightPoint[1] = -1 * (int) (radius * sqrt3 / 2);
        // This evaluates as (-144) / 2, giving -72.
        upperLeftPoint[0] = -1 * radius / 2;
        upperLeftPoint[1] = -1 * (int) (radius * sqrt3 / 2);
        rightUpperPoint[0] = (int) (radius * sqrt3 / 2);
        rightUpperPoint[1] = -1 * radius / 2;
        leftUpperPoint[0] = -1 * (int) (radius * sqrt3 / 2);
        leftUpperPoint[1] = -1 * radius / 2;
        leftPoint[0] = -1 * radius;
        leftPoint[1] = 0;
        rightPoint[0] = radius;
        rightPoint[1] = 0;
        lowerLeftPoint[0] = -1 * radius / 2;
        lowerLeftPoint[1] = (int) (radius * sqrt3 / 2);
        lowerRightPoint[0] = radius / 2;
        lowerRightPoint[1] = (int) (radius * sqrt3 / 2);
        bottomPoint[0] = 0;
        bottomPoint[1] = radius;
    }

    /**
     * Weights the old value by 0.9 and the new one by 0.5. The weights sum to 1.4, so a constant
     * input settles at 5 times its value: old 0 and new 3 give 1.5, then 2.85, heading towards 15.
     */
    private static double blend(double oldVal, double newVal) {
        return 0.9f * oldVal + 0.5f * newVal;
    }

    // TODO 74は「間」の数? 24は?
    private int scoreForPoint(double point[]) {
        // Rescales the cursor-to-point distance so that the radius equals 24. After truncation it
        // moves the result one step away from 24.5 and subtracts it from 74, capping the score at
        // 74. Cursor at the centre against topPoint: distance2 is 24, below 24.5, so distance is
        // 23 and the score 51. Cursor on the point: distance2 is 0, distance -1, score 75, capped
        // to 74. A value of exactly 24.5 keeps distance 24, giving 50. With the cursor inside the
        // circle the farthest distance is 288, so distance2 is 48 and the score 25; results stay
        // two digits, 25 to 74.
        int magnitude = 74;
        int distance = 24;
        int score;
        double difX = this.cursorX - point[0];
        double difY = this.cursorY - point[1];
        double distance2 = Math.sqrt((difX * difX + difY * difY)) * 24 / this.radius;
        if (distance2 > 24.5d) {
            distance = ((int)distance2) + 1;
        } else if (distance2 < 24.5d) {
            distance = ((int)distance2) - 1;
        }
        score = magnitude - ((int)distance);
        if (score <= 74) {
            magnitude = score;
        }
        return magnitude;
    }

    /**
     * Stores the new cursor and its distance from the centre, pushing the previous distance into
     * the history ring.
     */
    private void updateCursor(double x, double y) {
        this.cursorX = x;
        this.cursorY = y;
        
        double magnitude = Math.sqrt(x * x + y * y);
        double oldMagnitude = this.magnitude;

        // The index advances before the write, so the write lands one slot past the previous one;
        // after 9 it wraps to 0.
        this.historyIndex = (this.historyIndex + 1) % this.magnitudeHistory.length;
        this.magnitudeHistory[this.historyIndex] = oldMagnitude;
        this.magnitude = magnitude;
    }

    /**
     * Sends only when the command differs from the last one sent. lastCommand starts empty, so the
     * first non-empty command goes out.
     */
    private void sendCommand(String command) {
        if (!this.lastCommand.equals(command)) {
            this.lastCommand = command;
            DeviceController.getInstance().sendIlvWithPrefix(lastCommand);
        }
    }

    public final double getMagnitude() {
        return magnitude;
    }

    /**
     * Recentres the cursor and clears the history and offset. When bitPattern is non-null, it
     * sends the same layout buildCommand uses with every score slot set to 50: seven 50s before
     * the pattern, matching seven scores, and nine after, matching four scores plus five 50s.
     */
    public final void setPattern(String bitPattern) {
        this.magnitudeHistory[0] = 0.0;
        this.magnitudeHistory[1] = 0.0;
        this.magnitudeHistory[2] = 0.0;
        this.magnitudeHistory[3] = 0.0;
        this.magnitudeHistory[4] = 0.0;
        this.magnitudeHistory[5] = 0.0;
        this.magnitudeHistory[6] = 0.0;
        this.magnitudeHistory[7] = 0.0;
        this.magnitudeHistory[8] = 0.0;
        this.magnitudeHistory[9] = 0.0;
        // With the offset at zero, the next updatePosition starts its smoothing from scratch
        // instead of carrying the old step.
        this.offsetX = 0.0;
        this.offsetY = 0.0;
        this.updateCursor(0.0, 0.0);
        if (null != bitPattern) {
            sendCommand("50505050505050" + bitPattern + "505050505050505050");
        }
    }

    // 方向に移動した時のコマンド値を構築する
    public final void buildCommand(String bitPattern, String actionStatus) {
        // Does nothing when bitPattern is null. The string holds the scores for upperLeft,
        // upperRight, top, left, right, lowerLeft and lowerRight, then bitPattern, then upperLeft
        // and upperRight again, leftUpper, rightUpper and five 50s. Each score is two digits, so
        // every part sits at a fixed position.
        if (null != bitPattern) {
            int topScore = this.scoreForPoint(this.topPoint);
            int upperRightScore = this.scoreForPoint(this.upperRightPoint);
            int upperLeftScore = this.scoreForPoint(this.upperLeftPoint);
            int rightUpperScore = this.scoreForPoint(this.rightUpperPoint);
            int leftUpperScore = this.scoreForPoint(this.leftUpperPoint);
            int leftScore = this.scoreForPoint(this.leftPoint);
            int rightScore = this.scoreForPoint(this.rightPoint);
            int lowerLeftScore;
            int lowerRightScore;
            // The && chain stops before charAt for null or empty input. Otherwise actionStatus
            // needs at least 33 characters, or charAt(32) throws StringIndexOutOfBoundsException.
            // Only '1' at index 30 together with '0' at index 32 takes this branch.
            if (null != actionStatus && !"".equals(actionStatus) && '1' == actionStatus.charAt(30) && '0' == actionStatus.charAt(32)) {
                // アクションステータス有りの場合は下端の値と固定値50を使う
                lowerLeftScore = this.scoreForPoint(this.bottomPoint);
                lowerRightScore = 50;
            } else {
                lowerLeftScore = this.scoreForPoint(this.lowerLeftPoint);
                lowerRightScore = this.scoreForPoint(this.lowerRightPoint);
            }

            sendCommand(new StringBuilder(String.valueOf(String.valueOf(upperLeftScore)))
                    .append(String.valueOf(upperRightScore)).append(String.valueOf(topScore))
                    .append(String.valueOf(leftScore)).append(String.valueOf(rightScore))
                    .append(String.valueOf(lowerLeftScore)).append(String.valueOf(lowerRightScore)).append(bitPattern).append(String.valueOf(upperLeftScore))
                    .append(String.valueOf(upperRightScore)).append(String.valueOf(leftUpperScore)).append(String.valueOf(rightUpperScore))
                    .append("5050505050").toString());
        }
    }

    /**
     * Gives the cursor's direction in degrees from the positive x axis. acos yields 0 to 180, and
     * for negative y the angle is mirrored to 360 minus it, so (0, -144) gives 270. At the centre
     * the division is 0/0 and the result is NaN.
     */
    public final double getAngle() {
        double angle = Math.acos(this.cursorX / Math.sqrt((this.cursorX * this.cursorX + this.cursorY * this.cursorY))) / 3.141592653589793d * 180.0d;
        if (this.cursorY < 0.0d) {
            angle = 360.0d - angle;
        }
        return angle;
    }

    public final double getCursorX() {
        return this.cursorX;
    }

    public final double getCursorY() {
        return this.cursorY;
    }

    // カーソルのスクリーン上の座標更新
    public final void updatePosition() {
        // 傾きを座標に合成
        this.offsetX = BalanceSensor.blend(this.offsetX, this.tiltX);
        // Each call adds the smoothed offset to the cursor again, so a steady tilt keeps the
        // cursor moving until it meets the edge.
        this.offsetY = BalanceSensor.blend(this.offsetY, this.tiltY);

        // 座標に合成
        double newX = this.cursorX + this.offsetX;
        double newY = this.cursorY + this.offsetY;

        // 最大半径を超えないようにする
        if (newX < -this.radius) {
            // Clamping each axis to ±radius first leaves only the square's corners for the circle
            // check below.
            newX = -this.radius;
        } else if (newX > this.radius) {
            newX = this.radius;
        }
        if (newY < -this.radius) {
            newY = -this.radius;
        } else if (newY > this.radius) {
            newY = this.radius;
        }

        // 円の外にある場合、正規化
        double magnitude2 = newX * newX + newY * newY;
        // A point outside the circle is pulled back onto it along the same direction: (144, 144)
        // has length about 203.6 and becomes about (101.8, 101.8).
        if (magnitude2 > this.radius * this.radius) {
            double magnitude = Math.sqrt(magnitude2);
            newX = newX / magnitude * this.radius;
            newY = newY / magnitude * this.radius;
        }

        // 新しい座標でカーソル更新
        this.updateCursor(newX, newY);
    }

    @Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
	public final void onSensorChanged(SensorEvent event) {
        // All three entries of event.values are read, so the event must carry at least three
        // values; only the first two are used afterwards.
        float[] values = new float[3];
            // 小数点以下3桁に切り捨てる
            for (int i = 0; i < 3; i++) {
                // Math.floor rounds negatives away from zero, so -0.0004 becomes -0.001 rather
                // than 0.
                values[i] = (float) (Math.floor(event.values[i] * 1000f) / 1000.0d);
            }

            // 取得した x と y
            double x = (double)values[0];
            double y = (double)values[1];

            // Dividing by 3 damps the reading and negating x flips its direction: 2.987 gives a
            // tiltX of about -0.996. The cursor moves only on the next updatePosition.
            this.tiltX = -x / 3.0d;
            this.tiltY = y / 3.0d;
    }
}

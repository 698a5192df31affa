/*
 * Paints an analog clock face with five-minute markers and hour and minute hands, drawn from the
 * hour and minute fields, which start at 10:10. onSizeChanged stores the view size and a radius of
 * half the shorter side, and every onDraw reads those fields afresh. Nothing here redraws when the
 * time fields change. Angles are measured clockwise from twelve o'clock, so a point lies at centre
 * x + r·sin and centre y − r·cos, because screen y grows downward.
 */
package world.clock.alarm.app.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;

public class MainClassicClockView extends View {
  public final Paint facePaint;
  public final Paint hourPaint;
  public final Paint minutePaint;
  public final Paint centerPaint;
  public int hour;
  public int minute;

  public int radius;
  public int height;
  public int width;

  public MainClassicClockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.hour = 10;
    this.minute = 10;
    this.facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.facePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockFaceColor));
    this.facePaint.setStyle(Paint.Style.FILL);
    this.hourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.hourPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockHourColor));
    this.hourPaint.setStrokeWidth(8.0F);
    this.hourPaint.setStrokeCap(Paint.Cap.ROUND);
    this.minutePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.minutePaint.setColor(ApplicationAlarmClock.getThemeAttr(this.getContext()));
    this.minutePaint.setStrokeWidth(6.0F);
    this.minutePaint.setStrokeCap(Paint.Cap.ROUND);
    this.centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.centerPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockCenterDotColor));
    this.centerPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    int centerX = this.width / 2;
    int centerY = this.height / 2;
    float centerXF = centerX;
    float centerYF = centerY;
    canvas.drawCircle(centerXF, centerYF, radius, facePaint);
    Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockCenterDotColor));
    // Quarter dots sit 12 pixels inside the rim, so their 8-pixel radius stays within the face.
    float dotRadius = radius - 12.0F;
    Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    tickPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockCenterDotColor));
    tickPaint.setStrokeWidth(4.0F);
    tickPaint.setStrokeCap(Paint.Cap.ROUND);
    // A marker every five minutes: a dot at each quarter, a short line elsewhere.
    for (int tick = 0; tick < 60; tick += 5) {
      // Each minute is six degrees, so tick 15 maps to 90 degrees and points to three o'clock.
      double angle = Math.toRadians(tick * 6);
      float sin = (float) Math.sin(angle);
      float cos = (float) Math.cos(angle);
      float outerRadius = radius;
      float outerX = outerRadius * sin + centerXF;
      float outerY = centerYF - outerRadius * cos;
      if (tick % 15 == 0) {
        dotPaint.setColor(ApplicationAlarmClock.getThemeAttr(this.getContext()));
        canvas.drawCircle(sin * dotRadius + centerXF, centerYF - cos * dotRadius, 8.0F, dotPaint);
      } else {
        // Five-minute lines run from 95% of the radius out to the rim; with radius 100 that is
        // from 95 to 100 pixels.
        float innerRadius = outerRadius * 0.95F;
        dotPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockCenterDotColor));
        canvas.drawLine(sin * innerRadius + centerXF, centerYF - innerRadius * cos, outerX, outerY, tickPaint);
      }
    }

    float hour12 = this.hour % 12;
    // The hour hand moves 30 degrees per hour plus a fraction for the minutes. At 10:10 that is
    // (10/60 + 10) × 30 = 305 degrees, and hour 22 gives the same result because of the modulo 12
    // above.
    float hourAngle = (this.minute / 60.0F + hour12) * 30.0F;
    float hourLength = radius * 0.6F;
    canvas.drawLine(centerXF, centerYF,
      (float) (Math.sin(Math.toRadians(hourAngle)) * hourLength + centerX),
      (float) (centerY - Math.cos(Math.toRadians(hourAngle)) * hourLength), this.hourPaint);
    // Minute 10 gives 60 degrees, pointing at two o'clock.
    float minuteAngle = this.minute * 6.0F;
    float minuteLength = radius * 0.75F;
    canvas.drawLine(centerXF, centerYF,
      (float) (Math.sin(Math.toRadians(minuteAngle)) * minuteLength + centerX),
      (float) (centerY - Math.cos(Math.toRadians(minuteAngle)) * minuteLength), this.minutePaint);
    canvas.drawCircle(centerXF, centerYF, 9.0F, this.centerPaint);
  }

  @Override
  public final void onSizeChanged(int widthNew, int heightNew, int widthOld, int heightOld) {
    this.width = widthNew;
    this.height = heightNew;
    // Integer division rounds down, so a 301 by 200 view gets radius 100 and the face fits the
    // shorter side.
    radius = Math.min(widthNew, heightNew) / 2;
  }
}

/*
 * Paints a plainer analog clock: a filled face, hour and minute hands and a centre dot, with no
 * markers. The hour and minute fields start at 10:10 and are read on each draw. onSizeChanged
 * supplies the width, the height and a radius of half the shorter side. Angles run clockwise from
 * twelve, so each hand ends at centre x + length·sin and centre y − length·cos.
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

public class SimpleClassicClockView extends View {
  public final Paint facePaint;
  public final Paint hourPaint;
  public final Paint minutePaint;
  public final Paint centerPaint;
  public int hour;
  public int minute;

  public int radius;
  public int height;
  public int width;

  public SimpleClassicClockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.hour = 10;
    this.minute = 10;
    this.facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.facePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clockFaceColorSimpleClassic));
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
    // Hours past 12 wrap, so 14 draws like 2. The hand then sits at (minute/60 + hour12) × 30
    // degrees, which is 75 degrees at 2:30.
    float hour12 = this.hour % 12;
    float hourAngle = (this.minute / 60.0F + hour12) * 30.0F;
    // The hour hand reaches half the radius and the minute hand three quarters, so with radius 100
    // they are 50 and 75 pixels long.
    float hourLength = radius * 0.5F;
    canvas.drawLine(centerXF, centerYF,
      (float) (Math.sin(Math.toRadians(hourAngle)) * hourLength + centerX),
      (float) (centerY - Math.cos(Math.toRadians(hourAngle)) * hourLength), this.hourPaint);
    float minuteAngle = this.minute * 6.0F;
    float minuteLength = radius * 0.75F;
    canvas.drawLine(centerXF, centerYF,
      (float) (Math.sin(Math.toRadians(minuteAngle)) * minuteLength + centerX),
      (float) (centerY - Math.cos(Math.toRadians(minuteAngle)) * minuteLength), this.minutePaint);
    canvas.drawCircle(centerXF, centerYF, 8.0F, this.centerPaint);
  }

  @Override
  public final void onSizeChanged(int widthNew, int heightNew, int widthOld, int heightOld) {
    this.width = widthNew;
    this.height = heightNew;
    // A 200 by 150 view gives radius 75, with the face centred at 100, 75.
    this.radius = Math.min(widthNew, heightNew) / 2;
  }
}

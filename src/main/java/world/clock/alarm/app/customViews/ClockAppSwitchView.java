/*
 * Draws an on/off switch as a rounded track with a white circular thumb, keeping the state in
 * isChecked. The starting state comes from the android checked attribute. onSizeChanged derives
 * the track geometry and the thumb position from the view size. Touches and setChecked keep thumbX
 * and the track colour in step with isChecked, and updateColor invalidates the view so it redraws.
 */
package world.clock.alarm.app.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import listeners.CheckedChangeListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;

public class ClockAppSwitchView extends View {
  public CheckedChangeListener listener;
  public final Paint trackPaint;
  public final Paint thumbPaint;
  public boolean isChecked = false;
  /**
   * Left edge of the thumb's bounding square: 0 when off, and width minus twice the radius (the
   * track height) when on.
   */
  public float thumbX;
  public float radius;
  public float height;
  public float width;

  public ClockAppSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    if (attrs != null) {
      // The attribute array has a single entry, so index 0 below reads android:checked and
      // defaults to off.
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
      this.isChecked = typedArray.getBoolean(0, false);
      typedArray.recycle();
    }
    this.updateColor();
  }

  public final void updateColor() {
    // A checked switch uses the theme colour from the application helper; an unchecked one uses
    // dark gray.
    trackPaint.setColor(isChecked ?
      ApplicationAlarmClock.getThemeAttr(this.getContext()) :
      ContextCompat.getColor(this.getContext(), R.color.colorDarkGray));
    this.thumbPaint.setColor(Color.WHITE);
    this.invalidate();
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRoundRect(0.0F, 0.0F, this.width, this.height, this.radius, this.radius, this.trackPaint);
    // The thumb sits five pixels inside the track's end cap. For a 120 by 60 view the radius is
    // 30, so when on, thumbX is 60 and the thumb is centred at x 90 with radius 25.
    canvas.drawCircle(this.thumbX + this.radius, this.radius, this.radius - 5.0F, this.thumbPaint);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.width = (float) w;
    this.height = (float) h;
    this.radius = this.height / 2.0F;
    // A call to setChecked before layout sees a width of zero, so the thumb position is worked out
    // again here once the size is known.
    this.thumbX = this.isChecked ? this.width - this.radius * 2.0F : 0.0F;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // Consuming ACTION_DOWN is what delivers ACTION_UP, which toggles the switch.
      case MotionEvent.ACTION_DOWN:
        return true;
      case MotionEvent.ACTION_UP:
        this.isChecked = !this.isChecked;
        this.thumbX = this.isChecked ? this.width - this.radius * 2.0F : 0.0F;
        this.updateColor();
        if (this.listener != null) {
          this.listener.onCheckedChanged(this.isChecked);
        }

        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /**
   * Unlike a touch, this updates the state and colour without calling the listener.
   */
  public void setChecked(boolean checked) {
    this.isChecked = checked;
    this.thumbX = this.isChecked ? this.width - this.radius * 2.0F : 0.0F;
    this.updateColor();
  }

  public void setOnCheckedChangeListener(CheckedChangeListener listener) {
    this.listener = listener;
  }
}

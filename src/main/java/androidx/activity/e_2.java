package androidx.activity;

import androidx.fragment.app.b0_2;

public final class e_2 implements i5.a_2 {
    public final m_2 b;

    public e_2(b0_2 activity) {
        this.b = activity;
    }

    /**
     * Reports the activity as fully drawn and always returns null.
     */
    @Override
    public final Object invoke() {
        this.b.reportFullyDrawn();
        return null;
    }
}

/* Stand-in for CrazyShadow (com.hitomi.cslibrary): casts a shadow of the given radius and colour around a view
   with rounded corners, here through the platform's elevation shadow and a rounded outline. */
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CrazyShadow {
    private final float shadowRadius;
    private final float corner;
    private final int baseShadowColor;

    private CrazyShadow(Builder builder) {
        shadowRadius = builder.shadowRadius;
        corner = builder.corner;
        baseShadowColor = builder.baseShadowColor;
    }

    private void make(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
            }
        });
        view.setElevation(shadowRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(baseShadowColor);
            view.setOutlineSpotShadowColor(baseShadowColor);
        }
    }

    public static class Builder {
        private float shadowRadius;
        private float corner;
        private int baseShadowColor = 0xFF000000;

        public Builder setContext(Context context) {
            return this;
        }

        /** The library's side flags; the elevation shadow falls on every side, most of it below. */
        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBaseShadowColor(int baseShadowColor) {
            this.baseShadowColor = baseShadowColor;
            return this;
        }

        /** The library's ways of attaching the shadow ("drawable", "wrapper", "floating"); all give the elevation shadow. */
        public Builder setImpl(String impl) {
            return this;
        }

        public CrazyShadow action(View view) {
            CrazyShadow crazyShadow = new CrazyShadow(this);
            crazyShadow.make(view);
            return crazyShadow;
        }
    }
}

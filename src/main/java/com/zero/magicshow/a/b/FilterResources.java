/*
 * Maps a FilterType to Android resource ids for its color, display name and icon, each through a
 * plain switch on the enum. The three methods keep no state and do not depend on each other, so
 * they can be called in any order. All three list the same 39 types. Any other FilterType falls to
 * a default id in each method. A null type throws NullPointerException at the switch.
 */
package com.zero.magicshow.a.b;

import com.zero.magicshow.R;
import com.zero.magicshow.b.b.c.FilterType;

public class FilterResources {
    /**
     * Color ids are shared by groups. For example, SUNRISE and SUNSET both give R.color.g, so
     * changing one group's id recolors every type in it.
     */
    public static int getColorRes(FilterType type) {
        switch (type) {
            case SUNRISE:
            case SUNSET:
                return R.color.g;
            case ANTIQUE:
            case NOSTALGIA:
                return R.color.f;

            case SKINWHITEN:
            case HEALTHY:
                return R.color.k;

            case SKETCH:
            case CRAYON:
                return R.color.c;

            case LATTE:
            case WARM:
            case TENDER:
            case COOL:
            case CALM:
            case ROMANCE:
            case SAKURA:
                return R.color.i;

            case FAIRYTALE:
            case BLACKCAT:
            case WHITECAT:
                return R.color.j;

            // Nineteen types share R.color.h, the largest group. A type added to this list takes
            // the same color as all of them.
            case AMARO:
            case BRANNAN:
            case BROOKLYN:
            case EARLYBIRD:
            case FREUD:
            case HEFE:
            case HUDSON:
            case INKWELL:
            case KEVIN:
            case N1977:
            case NASHVILLE:
            case PIXAR:
            case RISE:
            case SIERRA:
            case SUTRO:
            case TOASTER2:
            case VALENCIA:
            case WALDEN:
            case XPROII:
                return R.color.h;

            case EMERALD:
            case EVERGREEN:
                return R.color.e;

            // Reached by any FilterType outside the 39 listed above.
            default:
                return R.color.d;
        }
    }

    /**
     * Each of the 39 listed types has its own string id, and no two share one. The id letters do
     * not follow the case order: AMARO gives R.string.b and EARLYBIRD gives R.string.a. Look a
     * type up by its case, not by its position.
     */
    public static int getNameRes(FilterType type) {
        switch (type) {
            case AMARO:
                return R.string.b;
            case EARLYBIRD:
                return R.string.a;
            case BRANNAN:
                return R.string.e;
            case BROOKLYN:
                return R.string.f;
            case FREUD:
                return R.string.m;
            case HEFE:
                return R.string.o;
            case HUDSON:
                return R.string.p;
            case INKWELL:
                return R.string.q;
            case KEVIN:
                return R.string.r;
            case N1977:
                return R.string.t;
            case NASHVILLE:
                return R.string.u;
            case PIXAR:
                return R.string.x;
            case RISE:
                return R.string.y;
            case ROMANCE:
                return R.string.z;
            case SAKURA:
                return R.string.A;
            case SIERRA:
                return R.string.B;
            case SKETCH:
                return R.string.C;
            case SUNRISE:
                return R.string.E;
            case SUNSET:
                return R.string.F;
            case SUTRO:
                return R.string.G;
            case TENDER:
                return R.string.H;
            case TOASTER2:
                return R.string.I;
            case VALENCIA:
                return R.string.J;
            case WALDEN:
                return R.string.K;
            case WARM:
                return R.string.L;
            case WHITECAT:
                return R.string.M;
            case XPROII:
                return R.string.N;
            case ANTIQUE:
                return R.string.c;
            case BLACKCAT:
                return R.string.d;
            case FAIRYTALE:
                return R.string.l;
            case SKINWHITEN:
                return R.string.D;
            case HEALTHY:
                return R.string.n;
            case CALM:
                return R.string.g;
            case COOL:
                return R.string.h;
            case EMERALD:
                return R.string.j;
            case EVERGREEN:
                return R.string.k;
            case LATTE:
                return R.string.s;
            case NOSTALGIA:
                return R.string.w;
            case CRAYON:
                return R.string.i;
            // Any other type gets R.string.v, which no listed type uses.
            default:
                return R.string.v;
        }
    }

    /**
     * As in getNameRes, each listed type has a distinct drawable, and the ids run out of case
     * order: N1977 gives R.drawable.j and TENDER gives R.drawable.Q.
     */
    public static int getIconRes(FilterType type) {
        switch (type) {
            case AMARO:
                return R.drawable.k;
            case EARLYBIRD:
                return R.drawable.t;
            case BRANNAN:
                return R.drawable.o;
            case BROOKLYN:
                return R.drawable.p;
            case FREUD:
                return R.drawable.x;
            case HEFE:
                return R.drawable.z;
            case HUDSON:
                return R.drawable.A;
            case INKWELL:
                return R.drawable.B;
            case KEVIN:
                return R.drawable.C;
            case N1977:
                return R.drawable.j;
            case NASHVILLE:
                return R.drawable.E;
            case PIXAR:
                return R.drawable.H;
            case RISE:
                return R.drawable.I;
            case ROMANCE:
                return R.drawable.J;
            case SAKURA:
                return R.drawable.K;
            case SIERRA:
                return R.drawable.L;
            case SKETCH:
                return R.drawable.M;
            case SUNRISE:
                return R.drawable.N;
            case SUNSET:
                return R.drawable.O;
            case SUTRO:
                return R.drawable.P;
            case TOASTER2:
                return R.drawable.R;
            case VALENCIA:
                return R.drawable.S;
            case WALDEN:
                return R.drawable.T;
            case WARM:
                return R.drawable.U;
            case WHITECAT:
                return R.drawable.V;
            case XPROII:
                return R.drawable.W;
            case LATTE:
                return R.drawable.D;
            case CRAYON:
                return R.drawable.s;
            case ANTIQUE:
                return R.drawable.l;
            case BLACKCAT:
                return R.drawable.n;
            case FAIRYTALE:
                return R.drawable.w;
            case SKINWHITEN:
                return R.drawable.m;
            case HEALTHY:
                return R.drawable.y;
            case CALM:
                return R.drawable.q;
            case COOL:
                return R.drawable.r;
            case EMERALD:
                return R.drawable.u;
            case EVERGREEN:
                return R.drawable.v;
            case TENDER:
                return R.drawable.Q;
            case NOSTALGIA:
                return R.drawable.F;
            // Other types get R.drawable.G, which no listed case returns.
            default:
                return R.drawable.G;
        }
    }
}

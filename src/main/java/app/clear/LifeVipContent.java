/*
 * Draws a price line inside a column: a 10-unit spacer always, then, only when a product is
 * available, a centred two-colour text made of a localised prefix and the current price. The price
 * is read from a State during composition, so this content follows later price changes. Composer
 * groups and trace events are opened and closed in matching pairs around the work.
 */
package app.clear;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import io.belvinor.android.box.R;

import app.language.ui.SpacerHelpers;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifeVipContent implements Function2 {

    public final boolean $hasProduct;
    public final ColumnScope columnScope;
    /**
     * Source of the price text; its value must be a String, as the cast in invoke requires.
     */
    public final State $price$delegate;

    public LifeVipContent(boolean hasProduct, ColumnScopeInstance instance, State state) {
        this.$hasProduct = hasProduct;
        columnScope = instance;
        this.$price$delegate = state;
    }

    @Override // ComposeFunctions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        final int intValue = ((Number)arg2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping: flags 2 while skipping jumps to skipToGroupEnd, while flags 3, or any
        // flags with a non-skipping composer, draw the content.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-916217787, intValue, -1, "io.belvinor.android.box.ui.vip.ui.PurchaseLifeVipScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PurchaseLifeVipScreen.kt:167)");
            }
            SpacerHelpers.addSpacer(10, Modifier.Companion, composer, 6);
            if (this.$hasProduct) {
                composer.startReplaceableGroup(-591648334);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                composer.startReplaceableGroup(-591646584);
                // The prefix gets the text_2 colour; the pop in finally closes this style even if
                // the string lookup throws, keeping the builder's style stack balanced.
                final int reference1 = builder.pushStyle(new SpanStyle(ColorResources_androidKt.colorResource(R.color.text_2, composer, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));

                try {
                    builder.append(StringResources_androidKt.stringResource(R.string.vip_price_prefix, composer, 6));
                }
                finally {
                    builder.pop(reference1);
                }
                // Closes the inner group opened just before the prefix style, leaving the outer
                // group from the hasProduct branch open until the string is built.
                composer.endReplaceableGroup();
                builder.append(" ");
                // After a plain space, the price is appended in the text_0 colour under its own
                // pushed style, popped the same way.
                final int reference2 = builder.pushStyle(new SpanStyle(ColorResources_androidKt.colorResource(R.color.text_0, composer, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));

                try {
                    builder.append((String) this.$price$delegate.getValue());
                }
                finally {
                    builder.pop(reference2);
                }
                AnnotatedString annotatedString = builder.toAnnotatedString();
                composer.endReplaceableGroup();
                FontWeight w500 = FontWeight.Companion.getW500();
                long textSize = ActivityContentHost.getTextSize(16, composer, 6);

                // The text is centred twice: the modifier aligns the element horizontally in the
                // column and TextAlign centres the lines inside it, with weight W500 and a size
                // from getTextSize(16).
                TextKt.Text_IbK3jfQ(annotatedString, this.columnScope.align(Modifier.Companion, Alignment.Companion.getCenterHorizontally()), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, new TextStyle(0L, textSize, w500, null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), null, 0L, null, null, null, null, null, null, 16744441, null), composer, 0, 0, 0x1FFFC);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

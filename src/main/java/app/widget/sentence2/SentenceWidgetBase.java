package app.widget.sentence2;

import app.widget9.BaseWidgetProvider;

/**
 * Abstract and empty; all behaviour is inherited from BaseWidgetProvider.
 */
public abstract class SentenceWidgetBase extends BaseWidgetProvider {

}

/*
 * Receives flow values for a Genshin detail fragment in one of two modes set at construction. In
 * case 0 each emitted list is handed to the fragment's account selector. With any other index each
 * value is read as a Boolean that shows or hides the container layout. Both modes finish without
 * suspending and return Unit.
 */
package app.genshin.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FolderListCollector implements FlowCollector {
    public final int caseIndex;
    public final GenshinDetailFragment owner;

    public FolderListCollector(GenshinDetailFragment genshinDetailFragment, int i) {
		this.caseIndex = i;
		this.owner = genshinDetailFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
		switch (this.caseIndex) {
			case 0:
				// A null or non-List value fails the cast here and the error goes up to the flow.
				List list = (List) obj;
				this.owner.getAccountSelector().populateAccounts(list);
				return Unit.INSTANCE;
			default:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				// true sets 0 (View.VISIBLE) and false sets 8 (View.GONE), so a hidden container
				// also takes no layout space; a null value throws while being unboxed.
				this.owner.getContainerLayout().setVisibility(booleanValue ? 0 : 8);
				return Unit.INSTANCE;
		}
    }
}

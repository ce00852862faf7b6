package app.types

import app.reflect.TypeToken

/**
 * This subclass keeps the List<String> type argument available at runtime for TypeToken.
 */
class StringListType : TypeToken<List<String>?>()

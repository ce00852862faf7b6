/*
 * Declares an empty interface that has no methods of its own.
 */
package app.guide.questionnaire;

public interface QuestionnaireDataSource {}

/*
 * Holds one worksheet question, with its text, timing, file, hint and the user's answer, as a
 * mutable bean created by the no-argument constructor and filled through setters. Because it
 * implements Serializable, an instance can be written with Java serialization, which succeeds only
 * if a non-null QWorkSheetUserAnswer is itself serializable. The int fields start at 0 and the
 * Integer fields start as null, so an unset difficulty, type or active flag can be told apart from
 * a zero value.
 */
package com.prileria.webservice.model;

import java.io.Serializable;

public class WorkSheetQuestionViewModel implements Serializable {

    private int ID;

    private String Text;
    private int LoId;
    private int Time;
    /**
     * Integer rather than int, so getDifficultyId can return null, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer DifficultyId = null;
    private String File;
    private Integer QuestionType = null;

    private String Title;
    private String ansHint;
    private Integer IsActive = null;
    private QWorkSheetUserAnswerViewModel QWorkSheetUserAnswer;

    public WorkSheetQuestionViewModel() {
    }

    /**
     * The accessors from here through setIsActive are final, so a subclass cannot override them;
     * the answer accessors at the end are not final.
     */
    public final int getID() {
        return ID;
    }

    public final void setID(int id) {
        ID = id;
    }

    public final String getText() {
        return Text;
    }

    public final void setText(String text) {
        Text = text;
    }

    public final int getLoId() {
        return LoId;
    }

    public final void setLoId(int loId) {
        LoId = loId;
    }

    public final int getTime() {
        return Time;
    }

    public final void setTime(int time) {
        Time = time;
    }

    public final Integer getDifficultyId() {
        return DifficultyId;
    }

    public final void setDifficultyId(Integer difficultyId) {
        DifficultyId = difficultyId;
    }

    public final String getFile() {
        return File;
    }

    public final void setFile(String file) {
        File = file;
    }

    public final Integer getQuestionType() {
        return QuestionType;
    }

    public final void setQuestionType(Integer questionType) {
        QuestionType = questionType;
    }

    public final String getTitle() {
        return Title;
    }

    public final void setTitle(String title) {
        Title = title;
    }

    public final String getAnsHint() {
        return ansHint;
    }

    public final void setAnsHint(String ansHint) {
        this.ansHint = ansHint;
    }

    public final Integer getIsActive() {
        return IsActive;
    }

    public final void setIsActive(Integer isActive) {
        IsActive = isActive;
    }

    public QWorkSheetUserAnswerViewModel getQWorkSheetUserAnswer() {
        return QWorkSheetUserAnswer;
    }

    public void setQWorkSheetUserAnswer(QWorkSheetUserAnswerViewModel QWorkSheetUserAnswer) {
        this.QWorkSheetUserAnswer = QWorkSheetUserAnswer;
    }
}

/*
 * Holds one question for the solved list: its number, question text, correct answer and four
 * option texts, all stored as strings with plain getters and setters.
 */
package braritix.com.toc;

import android.util.Log;

public class ReadingsListProvider {
    private String Question, Correct_Answer, Question_no;
    private String OptionA, OptionB, OptionC, OptionD;

    public String getQuestion_no() {
        return Question_no;
    }

    public void setQuestion_no(String question_no) {
        Question_no = question_no;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getOptionA() {
        return OptionA;
    }

    public void setOptionA(String optionA) {
        OptionA = optionA;
    }

    public String getOptionB() {
        return OptionB;
    }

    public void setOptionB(String optionB) {
        OptionB = optionB;
    }

    public String getOptionC() {
        return OptionC;
    }

    public void setOptionC(String optionC) {
        OptionC = optionC;
    }

    public String getOptionD() {
        return OptionD;
    }

    public void setOptionD(String optionD) {
        OptionD = optionD;
    }

    public String getCorrect_Answer() {
        return Correct_Answer;
    }

    public void setCorrect_Answer(String correct_Answer) {
        Correct_Answer = correct_Answer;
    }

    /**
     * Arguments come in the order number, question, correct answer, then options A to D, which
     * differs from the field order, so callers must pass them in this order. Each construction
     * writes one trace log line.
     */
    public ReadingsListProvider(String question_no, String question, String correct_answer
            , String optionA, String optionB, String optionC, String optionD ){

        Question = question;
        Correct_Answer = correct_answer;
        Question_no = question_no;
        OptionA = optionA;
        OptionB = optionB;
        OptionC = optionC;
        OptionD = optionD;

        Log.w("Tracelog", "ReadingsListProvider Class accessed");
    }

}

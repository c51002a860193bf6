/*
 * One dictionary row: a word, its meaning and a parameter text, held as public fields.
 */
package app.dictionary.helper;

public class WordEntry {

    public String word, meaning, parameter;

    public WordEntry(String word, String meaning, String parameter) {
        this.word = word;
        this.meaning = meaning;
        this.parameter = parameter;
    }
}

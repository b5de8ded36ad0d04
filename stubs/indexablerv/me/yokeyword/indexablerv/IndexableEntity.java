/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: an
 * entry of an indexed list, grouped under the first letter of getFieldIndexBy().
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}

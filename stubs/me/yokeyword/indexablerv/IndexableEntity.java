/**
 * Stand-in for me.yokeyword.indexablerv.IndexableEntity (IndexableRecyclerView, not served by any
 * registry): an item listed under an index letter. IndexableLayout reads the name to index by and
 * hands back its pinyin (lower case).
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}

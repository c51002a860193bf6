# Makes the dictionary asset dic.json, {"array":[{"A":word,"B":meaning},...]}, from Debian's wordnet-base:
# the 8181 most used words first (tagged-sense count), each with the first gloss of its first sense.
import json, os, sys

WORDNET = "/usr/share/wordnet"
entries = []
for pos in ("noun", "verb", "adj", "adv"):
    with open(f"{WORDNET}/index.{pos}") as index:
        for line in index:
            if line.startswith(" "):
                continue
            f = line.split()
            p_cnt = int(f[3])
            entries.append((-int(f[5 + p_cnt]), f[0], pos, int(f[6 + p_cnt])))
entries.sort()

data = {pos: open(f"{WORDNET}/data.{pos}") for pos in ("noun", "verb", "adj", "adv")}
words, meanings, array = set(), set(), []
for _, lemma, pos, offset in entries:
    word = lemma.replace("_", " ")
    data[pos].seek(offset)
    meaning = data[pos].readline().split(" | ", 1)[1].split(";")[0].strip()
    # The quiz shows a word without its spaces, so "pick up" and "pickup" would be the same question.
    key = word.replace(" ", "").lower()
    if key in words or meaning in meanings:
        continue
    words.add(key)
    meanings.add(meaning)
    array.append({"A": word, "B": meaning})
    if len(array) == 8181:
        break

os.makedirs(os.path.dirname(sys.argv[1]), exist_ok=True)
with open(sys.argv[1], "w") as out:
    json.dump({"array": array}, out, ensure_ascii=False)

#!/usr/bin/env python3
"""Gives the R classes the framework attrs that aapt 1 (linked against API 29) cannot know.

resources.sh renames each such attr inside the libraries' declare-styleables to a placeholder
app attr (framework_<name>); here every R.java gets the framework id back in the styleable
array, the array sorted again as obtainStyledAttributes requires, and the index fields renamed
to the names the libraries' classes read (<Styleable>_android_<name>).
"""
import pathlib
import re
import sys

FRAMEWORK_IDS = {"lStar": 0x01010647}

for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = path.read_text()
    if "framework_" not in text:
        continue
    ids = {int(v, 16): n for n, v in re.findall(r"public static (?:final )?int framework_(\w+)\s*=\s*(0x[0-9a-f]+);", text)}
    for m in list(re.finditer(r"public static (?:final )?int\[\] (\w+) = \{([^}]*)\};", text)):
        name, body = m.group(1), m.group(2)
        values = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", body)]
        if not any(v in ids for v in values):
            continue
        fields = dict((int(i), f) for f, i in re.findall(r"public static (?:final )?int (%s_\w+) = (\d+);" % name, text))
        pairs = []
        for index, value in enumerate(values):
            field = fields.get(index)
            if value in ids:
                attr = ids[value]
                value = FRAMEWORK_IDS[attr]
                field = "%s_android_%s" % (name, attr)
            pairs.append((value, field))
        pairs.sort()
        array = "public static final int[] %s = {\n            %s\n        };" % (
            name, ", ".join("0x%08x" % v for v, _ in pairs))
        text = text.replace(m.group(0), array)
        for field in fields.values():
            text = re.sub(r"public static (final )?int %s = \d+;" % re.escape(field), "", text)
        decl = "".join("        public static final int %s = %d;\n" % (f, i) for i, (_, f) in enumerate(pairs))
        text = text.replace(array, array + "\n" + decl)
    path.write_text(text)
